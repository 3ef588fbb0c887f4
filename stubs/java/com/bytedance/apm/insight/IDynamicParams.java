// Stand-in for APM Insight's IDynamicParams (values the app supplies to the monitoring service on
// demand). The stand-in ApmInsight never asks for them.
package com.bytedance.apm.insight;

public abstract class IDynamicParams {

    public abstract String getSsid();

    public abstract String getUserId();

    public abstract String getDid();

    public abstract String getAbSdkVersion();

    public abstract String getUserUniqueID();
}
