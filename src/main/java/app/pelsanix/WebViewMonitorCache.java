/*
 * Keeps, for each WebView, a list of page records used as a stack. buildNewNavigation pushes a
 * record, lifecycle and metric callbacks write into the top record found by findCurrentPage, and
 * url-specific callbacks search from newest to oldest with findPageByUrl. Custom client events are
 * gathered per record, either appended per url or merged into one body per url. report then
 * detaches the WebView's whole list and turns each record's native logs and custom data into
 * outgoing events, so a second report for the same WebView finds nothing. Both maps are
 * WeakHashMaps, so an entry can be dropped once its WebView is no longer strongly reachable.
 */
package app.pelsanix;

import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.android.monitor.logger.MonitorLog;
import com.bytedance.android.monitor.webview.WebViewMonitorHelper;

import errors.FetchError;
import errors.JsbError;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import monitor.webview.core.cache.api.CustomCallback;
import monitor.webview.core.cache.api.MonitorCacheHandler;
import monitor.webview.core.cache.api.TTWebViewDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.JsonUtils;

/**
 * 在该类作出webview相关数据的缓存，最后将数据上报。
 */
public class WebViewMonitorCache implements MonitorCacheHandler {
  /**
   * Per-WebView records in navigation order, with the last entry as the current page. A list is
   * created on the first navigation and removed as a whole by report; records are never popped one
   * by one.
   */
  public Map<WebView, List<PageRecord>> pageStacks = new WeakHashMap<>();
  /**
   * Written by recordNavigationTime and only read by buildNewNavigation, never cleared, so later
   * pages reuse the last stored time until a new one is recorded.
   */
  public Map<WebView, Long> navigationTimes = new WeakHashMap<>();// 保存每个webview的导航时间

  // 生成新的页面并入栈
  @Override
  public void buildNewNavigation(WebView webView, String url) {
    // A null record gives a null url, which isEmpty treats as empty, so the first navigation skips
    // the exit step. Otherwise the old top record gets showEnd but stays in the list, so report
    // still emits it.
    PageRecord pageRecord = findCurrentPage(webView);
    if (!TextUtils.isEmpty(pageRecord != null ? pageRecord.url : null)) {
      handlePageExit(webView); // 处理旧页面的退出逻辑
    }
    MonitorLog.d("MonitorCacheInfoHandler", "buildNewNavigation new url : " + url);
    String type = "web";
    // The type defaults to web and becomes ttweb only when a detector is registered for this
    // WebView and recognises it.
    TTWebViewDetector ttWebviewDetect = WebViewMonitorHelper.b.getTTWebviewDetect(webView);
    if (ttWebviewDetect != null && ttWebviewDetect.isTTWebView(webView)) {
      type = "ttweb";
    }
    // The new record receives the last time stored for this WebView, or 0 if none was stored.
    long navigationTime = 0;
    if (navigationTimes.containsKey(webView)) {
      Long timeLong = navigationTimes.get(webView);
      if (timeLong != null) {
        navigationTime = timeLong;
      }
    }
    pageRecord = new PageRecord(type, url, navigationTime);
    List<PageRecord> pageList = pageStacks.get(webView);
    if (pageList == null) {
      pageList = new ArrayList<>();
      pageStacks.put(webView, pageList);
    }
    pageList.add(pageRecord);

    // The top of the stack is now the new record. showStart is stamped on every push, while
    // pageStart is filled only when it is still 0.
    pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      pageRecord.showStart = System.currentTimeMillis();
      MonitorLog.d("WebViewMonitorDataCache", "handlePageEnter url : " + pageRecord.url
          + "   startTime: " + pageRecord.showStart + "   navigation: " + pageRecord.navigation);
      if (pageRecord.pageStart == 0) {
        pageRecord.pageStart = System.currentTimeMillis();
      }
    }
  }

  @Override
  public void handlePageExit(WebView webView) {
    // Only stamps showEnd on the top record; the record stays on the stack.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      pageRecord.showEnd = System.currentTimeMillis();
      MonitorLog.d("WebViewMonitorDataCache", "handlePageExit url : " + pageRecord.url
          + "   showEnd: " + pageRecord.showEnd + "   navigation: " + pageRecord.navigation);
    }
  }

  @Override
  public void recordNavigationTime(WebView webView) {
    // Overwrites any earlier value; the time is used only when the next record is built.
    navigationTimes.put(webView, System.currentTimeMillis());
  }

  @Override
  public void handleMainFrameError(WebView webView, String url, int errorCode, String desc) {
    // Each put has its own try, so a failure on one key does not stop the others. The object then
    // goes through handleNativeEvent with the nativeError scene.
    JSONObject mainInfo = new JSONObject();
    try {
      mainInfo.put("event_type", "nativeError");
    } catch (Exception e) {
    }
    try {
      mainInfo.put("error_code", errorCode);
    } catch (Exception e) {
    }
    try {
      mainInfo.put("error_msg", desc);
    } catch (Exception e) {
    }
    try {
      mainInfo.put("scene", "requestMainFrame");
    } catch (Exception e) {
    }
    handleNativeEvent(webView, url, "nativeError", mainInfo);
  }

  /**
   * Targets the newest record whose url equals url exactly, with no normalisation, and does
   * nothing when none matches. A non-empty scene hands nativeInfo to the record, wraps it under
   * nativeInfo in a new object that fillPageInfo is applied to, and passes that object to the
   * result of getMonitor. The scene is counted on the record even when it is empty.
   */
  public void handleNativeEvent(WebView webView, String url, String scene, JSONObject nativeInfo) {
    PageRecord pageRecord = findPageByUrl(webView, url);
    if (pageRecord != null) {
      if (!TextUtils.isEmpty(scene)) {
        pageRecord.reportNativeInfo(webView, scene, nativeInfo);
        JSONObject eventInfo = new JSONObject();
        try {
          eventInfo.put("nativeInfo", nativeInfo);
        } catch (JSONException e) {
        }
        pageRecord.fillPageInfo(eventInfo);
        WebViewMonitorHelper.b.getMonitor(webView).a(eventInfo);
      }
      pageRecord.countEvent(scene);
    }
  }

  @Override
  public void cover(WebView webView, String url, String coverId, String category) {
    // Looks the record up by exact url; category is recorded as an event and coverId is counted,
    // and nothing happens when no record matches.
    PageRecord pageRecord = findPageByUrl(webView, url);
    if (pageRecord != null) {
      pageRecord.recordEvent(category);
      pageRecord.countEvent(coverId);
    }
  }

  @Override
  public void handlePageFinished(WebView webView, String url) {
    // The url argument does not pick the record; the top record is used. Only the first call per
    // record sticks, because pageFinish is written only while it is 0.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      if (pageRecord.pageFinish == 0) {
        pageRecord.pageFinish = System.currentTimeMillis();
      }
    }
  }

  @Override
  public void handleProgressChanged(WebView webView, int progress) {
    // Only the first progress of 100 per record counts; for example, 60, then 100, then 100 again
    // stamps pageProgress100 at the first 100.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      if (progress == 100 && pageRecord.pageProgress100 == 0) {
        pageRecord.pageProgress100 = System.currentTimeMillis();
      }
    }
  }

  @Override
  public void updateMonitorInitTimeData(WebView webView, String initTimestamp) {
    // Requires monitorStartTime to be already set on the top record. initTime is the parsed
    // timestamp minus that start, clamped at 0: for example, 1500 - 1200 = 300, while 1100 - 1200
    // gives 0. A non-numeric timestamp throws NumberFormatException from parseLong.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null && pageRecord.monitorStartTime != 0) {
      pageRecord.initTime = Long.parseLong(initTimestamp) - pageRecord.monitorStartTime;
      if (pageRecord.initTime < 0) {
        pageRecord.initTime = 0;
      }
      MonitorLog.d("WebViewMonitorDataCache",
          " updateMonitorInitTimeData initTime : " + pageRecord.initTime);
    }
  }

  @Override
  public boolean hasPageForUrl(WebView webView) {
    // Compares the WebView's current url with stored record urls by exact match, newest first.
    return findPageByUrl(webView, webView.getUrl()) != null;
  }

  @Override
  public void setMetricExtra(WebView webView, String value) {
    // Replaces any earlier value on the top record; report later parses it and merges it into each
    // timing event.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      pageRecord.metricExtra = value;
    }
  }

  @Override
  public void setOffline(WebView webView, String url, boolean isOffline) {
    // Keys pass through normalizeUrl, so adding and removing the same resource hit the same entry.
    // The map is created on first use and stored back, so a remove on a record without a map
    // leaves an empty map.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      Map<String, Boolean> offlineMap = pageRecord.offlineMap;
      if (offlineMap == null) {
        offlineMap = new LinkedHashMap<>();
      }
      if (isOffline) {
        offlineMap.put(pageRecord.normalizeUrl(url), isOffline);
      } else {
        offlineMap.remove(pageRecord.normalizeUrl(url));
      }
      pageRecord.offlineMap = offlineMap;
    }
  }

  @Override
  public void setClientIntercept(WebView webView, String url, boolean isClientIntercept) {
    // Mirrors setOffline but keeps normalised urls in the record's interceptMap.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      Map<String, Boolean> offlineMap = pageRecord.interceptMap;
      if (offlineMap == null) {
        offlineMap = new LinkedHashMap<>();
      }
      if (isClientIntercept) {
        offlineMap.put(pageRecord.normalizeUrl(url), isClientIntercept);
      } else {
        offlineMap.remove(pageRecord.normalizeUrl(url));
      }
      pageRecord.interceptMap = offlineMap;
    }
  }

  @Override
  public void setMetricSet(WebView webView, Set<String> metricSet) {
    // Stores the set reference as given; report uses these names to copy values from a page's
    // client_metric into the timing event.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      pageRecord.metricSet = metricSet;
    }
  }

  @Override
  public void addCustomEvent(WebView webView, String url, String category, String metric, String extra) {
    // Each call appends a new event, unlike setCustomEvent, which merges into one body per url. An
    // empty url falls back to the top record's url.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      if (TextUtils.isEmpty(url)) {
        url = pageRecord.url;
      }
      JSONObject jsonBody = new JSONObject();
      // Each non-empty string is parsed with JsonUtils.parseJson and stored under its client_ key;
      // empty strings are left out of the body.
      if (!TextUtils.isEmpty(category)) {
        JSONObject jsonCategory = JsonUtils.parseJson(category);
        try {
          jsonBody.put("client_category", jsonCategory);
        } catch (JSONException ex) {
        }
      }
      if (!TextUtils.isEmpty(metric)) {
        JSONObject jsonMetric = JsonUtils.parseJson(metric);
        try {
          jsonBody.put("client_metric", jsonMetric);
        } catch (JSONException ex) {
        }
      }
      if (!TextUtils.isEmpty(extra)) {
        JSONObject jsonExtra = JsonUtils.parseJson(extra);
        try {
          jsonBody.put("client_extra", jsonExtra);
        } catch (JSONException ex) {
        }
      }
      try {
        jsonBody.put("ev_type", "custom");
      } catch (Exception e) {
      }
      // This branch is reached only when the record's own url is empty as well; such events
      // collect in customArray.
      if (TextUtils.isEmpty(url)) {
        // 没有URL的放入遍历的扩展中
        JSONArray customArray = pageRecord.customArray;
        if (customArray == null) {
          customArray = new JSONArray();
        }
        customArray.put(jsonBody);
        pageRecord.customArray = customArray;
      } else {
        try {
          jsonBody.put("url", url);
        } catch (Exception e) {
        }
        // Events with a url are grouped under the normalised url; for example, two calls for urls
        // that normalise alike give one key holding a two-element array. The map and array are
        // created on first use and stored back on the record.
        Map<String, JSONArray> customMap = pageRecord.customExtendsMap;
        if (customMap == null) {
          customMap = new LinkedHashMap<>();
        }

        JSONArray customArray = customMap.get(pageRecord.normalizeUrl(url));
        if (customArray == null) {
          customArray = new JSONArray();
        }
        customArray.put(jsonBody);

        customMap.put(pageRecord.normalizeUrl(url), customArray);
        pageRecord.customExtendsMap = customMap;
      }
    }
  }

  @Override
  public void setCustomEvent(WebView webView, String url, String category, String metric, String extra) {
    // Repeated calls merge into a single body, one per normalised url in customMap. When no url is
    // known at all, the record's customBody is used instead.
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      if (TextUtils.isEmpty(url)) {
        url = pageRecord.url;
      }
      JSONObject jsonBody = new JSONObject();
      if (!TextUtils.isEmpty(category)) {
        JSONObject jsonCategory = JsonUtils.parseJson(category);
        try {
          jsonBody.put("client_category", jsonCategory);
        } catch (JSONException ex) {
        }
      }
      if (!TextUtils.isEmpty(metric)) {
        JSONObject jsonMetric = JsonUtils.parseJson(metric);
        try {
          jsonBody.put("client_metric", jsonMetric);
        } catch (JSONException ex) {
        }
      }
      if (!TextUtils.isEmpty(extra)) {
        JSONObject jsonExtra = JsonUtils.parseJson(extra);
        try {
          jsonBody.put("client_extra", jsonExtra);
        } catch (JSONException ex) {
        }
      }
      // This local serves the no-url branch; the url branch replaces it below with the body stored
      // for that url.
      JSONObject customBody = pageRecord.customBody;
      if (customBody == null) {
        customBody = new JSONObject();
      }
      try {
        customBody.put("ev_type", "custom");
      } catch (Exception e) {
      }
      if (TextUtils.isEmpty(url)) {
        // Each client_ section of jsonBody is passed to mergeField along with the stored body,
        // which is then kept on the record.
        pageRecord.mergeField(customBody, jsonBody, "client_category");
        pageRecord.mergeField(customBody, jsonBody, "client_metric");
        pageRecord.mergeField(customBody, jsonBody, "client_extra");
        pageRecord.customBody = customBody;
      } else {
        Map<String, JSONObject> customMap = pageRecord.customMap;
        if (customMap == null) {
          customMap = new LinkedHashMap<String, JSONObject>();
        }
        // The per-url body is tagged with ev_type custom and the url as given, not normalised,
        // before each merge.
        customBody = customMap.get(pageRecord.normalizeUrl(url));
        if (customBody == null) {
          customBody = new JSONObject();
        }
        try {
          customBody.put("ev_type", "custom");
        } catch (Exception e) {
        }
        try {
          customBody.put("url", url);
        } catch (Exception e) {
        }
        pageRecord.mergeField(customBody, jsonBody, "client_category");
        pageRecord.mergeField(customBody, jsonBody, "client_metric");
        pageRecord.mergeField(customBody, jsonBody, "client_extra");
        customMap.put(pageRecord.normalizeUrl(url), customBody);
        pageRecord.customMap = customMap;
      }
    }
  }

  @Override
  public void handleEvent(WebView webView, String url, String bid, String navigationId,
      String evType, String event) {
    // Builds one event description and records it as a JSON string on the top record, even when
    // url names a different page.
    String path = "";
    PageRecord pageRecord = findCurrentPage(webView);
    if (pageRecord != null) {
      JSONObject eventInfo = new JSONObject();
      try {
        eventInfo.put("bid", bid);
      } catch (JSONException ex) {
      }
      try {
        eventInfo.put("navigation_id", navigationId);
      } catch (JSONException ex) {
      }
      // Host and path fall back to empty strings when url does not parse as a URL, for example a
      // string with no scheme, so the event is still recorded.
      String host = "";
      try {
        host = new URL(url).getHost();
      } catch (Exception e) {
      }
      try {
        eventInfo.put("host", host);
      } catch (JSONException ex) {
      }
      try {
        path = new URL(url).getPath();
      } catch (Exception e) {
      }
      try {
        eventInfo.put("path", path);
      } catch (JSONException ex) {
      }
      try {
        eventInfo.put("ev_type", evType);
      } catch (JSONException ex) {
      }
      // The url field holds the normalised form, the same key style the record maps use.
      String urlKey = pageRecord.normalizeUrl(url);
      try {
        eventInfo.put("url", urlKey);
      } catch (JSONException ex) {
      }
      JSONObject eventBody = JsonUtils.parseJson(event);
      try {
        eventInfo.put("event", eventBody);
      } catch (JSONException ex) {
      }
      pageRecord.recordEvent(eventInfo.toString());
    }
  }

  @Override
  public void reportDirectly(WebView webView, String eventType, String data) {
    // The payload's own url field picks the target. Without a url, the top record is used; with
    // one, the newest record with that exact url is used. The event type is counted on whichever
    // record receives the event, and nothing happens when none is found.
    JSONObject eventInfo = JsonUtils.parseJson(data);
    String url = JsonUtils.optString(eventInfo, "url");
    if (TextUtils.isEmpty(url)) {
      PageRecord currentRecord = findCurrentPage(webView);
      if (currentRecord != null) {
        currentRecord.reportEvent(webView, eventType, JsonUtils.parseJson(data));
        currentRecord.countEvent(eventType);
      }
    } else {
      PageRecord pageRecord = findPageByUrl(webView, url);
      if (pageRecord != null) {
        pageRecord.reportEvent(webView, eventType, JsonUtils.parseJson(data));
        pageRecord.countEvent(eventType);
      }
    }
  }

  @Override
  public void handleFetchError(WebView webView, FetchError fetchError) {
    JSONObject errorInfo = new JSONObject();
    try {
      errorInfo.put("event_type", "fetchError");
    } catch (Exception e) {
    }
    // 总是抛出NullPointerException
    throw null;
  }

  @Override
  public void handleJSBError(WebView webView, JsbError jsbError) {
    JSONObject errorInfo = new JSONObject();
    try {
      errorInfo.put("event_type", "jsbError");
    } catch (Exception e) {
    }
    // 总是抛出NullPointerException
    throw null;
  }

  @Override
  public void report(WebView webView) {
    // The list is detached under the instance lock, the same lock the two finder methods take, so
    // later lookups see no records for this WebView.
    List<PageRecord> pageList;
    synchronized (this) {
      pageList = pageStacks.remove(webView);
    }
    if (pageList != null) {
      for (PageRecord pageRecord : pageList) {
        // The collections are read into locals and then cleared on the record; the rest of this
        // iteration works only from the locals.
        Map<String, JSONObject> nativeLogs = pageRecord.nativeLogs;
        Map<String, JSONObject> customMap = pageRecord.customMap;
        Map<String, JSONArray> customExtendsMap = pageRecord.customExtendsMap;
        Set<String> customMetricSet = pageRecord.metricSet;
        String metricExtra = pageRecord.metricExtra;

        pageRecord.customExtendsMap = null;
        pageRecord.customMap = null;
        pageRecord.nativeLogs = null;
        pageRecord.metricSet = null;
        pageRecord.metricExtra = null;

        if (nativeLogs == null || nativeLogs.isEmpty()) {
          // 没有原生记录时不上报performance
        } else {
          // Each nativeLogs entry becomes one performance event. The entry itself is sent with a
          // nativeInfo block of the record's timings and counts, and its service value is used as
          // the event type.
          for (String key : nativeLogs.keySet()) {
            JSONObject eventInfo = nativeLogs.get(key);
            String resourceUrl = JsonUtils.optString(eventInfo, "service");
            JSONObject jsonInfo = new JSONObject();
            try {
              jsonInfo.put("event_type", "performance");
            } catch (Exception e) {
            }
            try {
              jsonInfo.put("show_start", pageRecord.showStart);
            } catch (Exception e) {
            }
            try {
              jsonInfo.put("show_end", pageRecord.showEnd);
            } catch (Exception e) {
            }
            try {
              jsonInfo.put("initTime", pageRecord.initTime);
            } catch (Exception e) {
            }
            try {
              jsonInfo.put("event_counts", pageRecord.eventCounts);
            } catch (JSONException ex) {
            }

            try {
              jsonInfo.put("page_start", pageRecord.pageStart);
            } catch (Exception e) {
            }
            try {
              jsonInfo.put("page_finish", pageRecord.pageFinish);
            } catch (Exception e) {
            }
            try {
              jsonInfo.put("page_progress_100", pageRecord.pageProgress100);
            } catch (Exception e) {
            }

            try {
              eventInfo.put("nativeInfo", jsonInfo);
            } catch (JSONException ex) {
            }

            // eventInfo is changed in place, so the nativeInfo block also stays inside the
            // nativeLogs entry.
            pageRecord.reportEvent(webView, resourceUrl, eventInfo);

            // A second event, typed custom, carries the navigation timing from event.navigation
            // plus the url, bid and pid copied from the entry, then the parsed metricExtra through
            // mergeExtra.
            JSONObject timingInfo = new JSONObject();
            JSONObject navigationObject = JsonUtils.optJSONObject(JsonUtils.optJSONObject(eventInfo, "event"), "navigation");
            try {
              timingInfo.put("performanceTiming", navigationObject);
            } catch (JSONException ex) {
            }
            try {
              timingInfo.put("url", JsonUtils.opt(eventInfo, "url"));
            } catch (JSONException ex) {
            }
            try {
              timingInfo.put("bid", JsonUtils.opt(eventInfo, "bid"));
            } catch (JSONException ex) {
            }
            try {
              timingInfo.put("pid", JsonUtils.opt(eventInfo, "pid"));
            } catch (JSONException ex) {
            }
            try {
              timingInfo.put("ev_type", "custom");
            } catch (JSONException ex) {
            }
            pageRecord.mergeExtra(timingInfo, JsonUtils.parseJson(metricExtra));

            if (customMap == null || customMap.isEmpty()) {
              // 没有客户端记录，无需合并指标
            } else {
              // The client_metric of the custom body stored under the entry's normalised url
              // supplies the values; each name in the record's metric set is copied from it into
              // timingInfo.
              JSONObject metricObject = JsonUtils.optJSONObject(customMap.get(pageRecord.normalizeUrl(JsonUtils.optString(eventInfo, "url"))), "client_metric");
              if (metricObject != null && customMetricSet != null) {
                for (String m : customMetricSet) {
                  Object value = JsonUtils.opt(metricObject, m);
                  try {
                    timingInfo.put(m, value);
                  } catch (JSONException ex) {
                  }
                }
              }
            }

            String url = JsonUtils.optString(timingInfo, "url");
            if (TextUtils.isEmpty(url) || url.contains("about:blank")) {
              // 没有url或者是空白页面的数据不上报
            } else {
              // Delivery needs a custom callback registered for this WebView; without one the
              // timing event is dropped.
              CustomCallback customReport = WebViewMonitorHelper.b.getCustomCallback(webView);
              if (customReport != null) {
                customReport.onCustomEvent(timingInfo);
              }
            }
          }
        }

        if (customMap == null || customMap.isEmpty()) {
          // 没有客户段的记录数据，毋需上报
        } else {
          // Each stored custom body is sent as a custom event after bid and pid are copied onto it
          // from the native log reached through originIds for its url. When there are no native
          // logs, both values are read from an empty object.
          for (String key : customMap.keySet()) {
            JSONObject eventInfo = customMap.get(pageRecord.normalizeUrl(key));
            String originId = pageRecord.originIds.get(pageRecord.normalizeUrl(key));
            JSONObject relatedInfo = null;
            if (nativeLogs == null || nativeLogs.isEmpty()) {
              relatedInfo = new JSONObject();
            } else {
              relatedInfo = nativeLogs.get(originId);
            }
            String bid = JsonUtils.optString(relatedInfo, "bid");
            String pid = JsonUtils.optString(relatedInfo, "pid");
            try {
              eventInfo.put("bid", bid);
            } catch (Exception e) {
            }
            try {
              eventInfo.put("pid", pid);
            } catch (Exception e) {
            }
            pageRecord.reportEvent(webView, "custom", eventInfo);
          }
        }

        if (customExtendsMap == null || customExtendsMap.isEmpty()) {
          // 没有客户段的记录数据，毋需上报
        } else {
          // Uses the same bid and pid tagging as above, applied to every JSONObject element of
          // each per-url array, and reports the elements one by one; non-object elements are
          // skipped.
          for (String key : customExtendsMap.keySet()) {
            JSONArray customArray = customExtendsMap.get(pageRecord.normalizeUrl(key));
            String originId = pageRecord.originIds.get(pageRecord.normalizeUrl(key));
            JSONObject relatedInfo = null;
            if (nativeLogs == null || nativeLogs.isEmpty()) {
              relatedInfo = new JSONObject();
            } else {
              relatedInfo = nativeLogs.get(originId);
            }
            String bid = JsonUtils.optString(relatedInfo, "bid");
            String pid = JsonUtils.optString(relatedInfo, "pid");
            if (customArray != null && customArray.length() > 0) {
              for (int j = 0; j < customArray.length(); j++) {
                Object jsonObject;
                try {
                  // If opt throws, the fallback is a plain Object, which the instanceof check
                  // below then skips.
                  jsonObject = customArray.opt(j);
                } catch (Exception e) {
                  jsonObject = new Object();
                }
                if (jsonObject instanceof JSONObject) {
                  try {
                    ((JSONObject) jsonObject).put("bid", bid);
                  } catch (Exception e) {
                  }
                  try {
                    ((JSONObject) jsonObject).put("pid", pid);
                  } catch (Exception e) {
                  }
                  pageRecord.reportEvent(webView, "custom", (JSONObject) jsonObject);
                }
              }
            } else {
              // 记录为空时结束遍历
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Scans from newest to oldest so the latest navigation to a url wins; for example, the stack [a,
   * b, a] returns the third record for a. Urls are compared with equals rather than normalizeUrl,
   * and a null url throws a NullPointerException when the list has any record.
   */
  public final synchronized PageRecord findPageByUrl(WebView webView, String url) {
    List<PageRecord> pageList = pageStacks.get(webView);
    if (pageList != null) {
      if (pageList.size() > 0) {
        for (int i = pageList.size() - 1; i >= 0; i--) {
          PageRecord pageRecord = pageList.get(i);
          if (pageRecord != null) {
            if (url.equals(pageRecord.url)) {
              return pageRecord;
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Returns the last pushed record, or null when the WebView has no list or an empty one.
   */
  public final synchronized PageRecord findCurrentPage(WebView webView) {
    List<PageRecord> pageList = pageStacks.get(webView);
    if (pageList != null) {
      if (pageList.size() > 0) {
        return pageList.get(pageList.size() - 1);
      }
    }
    return null;
  }

  /**
   * Volatile, so a value written by one thread is seen by other threads that read it.
   */
  public static volatile WebViewMonitorCache instance;
}
