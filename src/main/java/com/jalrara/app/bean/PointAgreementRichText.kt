/*
 * Points agreement rich text: a title plus typed blocks, each holding labelled rich-text runs.
 */
package com.jalrara.app.bean

/**
 *@Description 积分协议富文本
 */
class PointAgreementRichText(val title: String, val body: List<Body>) {

    class Body(val type: String, val children: List<RichText>)

    class RichText(val label: String, val type: String?, val value: String?, val target: String?)
}
