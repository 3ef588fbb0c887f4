package com.jalrara.lifecircle.model

/**
 * The list itself is nullable, so a response without hotMovieInfos yields null rather than an
 * empty list, and callers must check both cases.
 */
data class HotMoviesResp(
    val hotMovieInfos: List<HotMovie>?
) {
    /**
     * Every field is nullable because any key may be absent.
     */
    data class HotMovie(
        // ID
        val id: String?,
        // 影片编码
        val filmCode: String?,
        // 影片名称
        val filmName: String?,
        // 图片
        val pic: String?,
        // 导演
        val director: String?,
        // 	主演
        val cast: String?,
        // 	时长
        val duration: Long?,
        // 评分
        val grade: String?,
        // 简介
        val intro: String?,
        // 	语言版本
        val language: String?,
        // 	感兴趣人数
        val likeNum: String?,
        // 	类型
        val filmTypes: String?,
        // 	上映日期
        val publishDate: String?,
        // 	上映时间
        val publishTime: String?,
        // 	上映状态
        val showStatus: Int?,
        // 	版本类型
        val versionTypes: String?,
        // 	场次时间
        val todaySchedule: String?,
        // 跳转H5地址
        val jumpLink: String?
    )
}
