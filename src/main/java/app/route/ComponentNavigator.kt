/*
 * Turns a CMS resource's uri and uriType into an in-app page path and, when a path results, passes
 * it to navigate. Both click handlers feed resolvePath the item's uri, uriType and param id plus
 * the caller's configId. Items whose fields resolve to null open nothing.
 */
package app.route

import android.content.Context
import com.jalrara.home.bean.CmsPageProductResp
import com.jalrara.home.bean.Component
import com.jalrara.router.navigate

/**
 * 通用资源点击路由解析
 * uriType: 0=活动，1=商品详情(按 uri)，2=活动(uri 为 akcActivity)，3=分类，其他=不跳转
 * The paths are H5 pages: navigate() opens them in the web page.
 */
object ComponentNavigator {

    /**
     * 解析 uri + uriType 为路由路径
     */
    fun resolvePath(uri: String?, uriType: String?, id: String?, configId: String?): String? {
        // A null or empty uri yields no path, even for uriType 3, whose path ignores uri.
        if (uri.isNullOrEmpty()) return null
        // Values are inserted by string templates: uriType "0" with id "42" gives
        // /packageMain/pages/activePage/activePage?id=42, and a null id is written as the text
        // null.
        return when (uriType) {
            "0" -> "/packageMain/pages/activePage/activePage?id=$id"
            "1" -> when (uri) {
                "productdetail/xiaoDian" -> "/packageMain/pages/prodDetail/prodDetail?prodId=$id"
                "productdetail/life" -> "/packageMain/pages/prodDetail/prodDetail?prodId=$id"
                "productdetail/aiKuCun" -> "/packageMain/pages/ikc/prodDetail/prodDetail?prodId=$id"
                "productdetail/yunZhongHe" -> "/packageGoldShop/pages/prodDetail/prodDetail?prodId=$id"
                else -> null
            }
            "2" -> if (uri == "akcActivity") "/packageMain/pages/ikc/index?brandId=$id&configId=$configId" else null
            "3" -> "/pages/category/category"
            else -> null
        }
    }

    /**
     * 处理 CMS 图片（CmsPageProductResp.Img）点击跳转
     */
    fun openCmsImage(context: Context, item: CmsPageProductResp.Img, configId: String?) {
        // item.param?.id is null when param is absent; configId only reaches the akcActivity path.
        val path = resolvePath(item.uri, item.uriType, item.param?.id, configId)
        if (path != null) navigate(path)
    }

    /**
     * 处理 Component.Item 点击跳转
     */
    fun openComponentItem(context: Context, item: Component.Item, configId: String?) {
        // Resolves exactly like openCmsImage, so equal fields route to the same page for both item
        // types.
        val path = resolvePath(item.uri, item.uriType, item.param?.id, configId)
        if (path != null) navigate(path)
    }
}
