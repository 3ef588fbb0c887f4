/*
 * Builds a SpannableStringBuilder by styling occurrences of chosen substrings inside one base
 * text. newBuilder holds the base text; its append returns a SpanStyle for a substring, setters
 * configure that style, and calling append on the style commits it to the builder's list and
 * starts the next one. build or applyTo first commits the pending style, then searches the base
 * text for each committed style's text and attaches the Android spans it asks for to every hit, or
 * only the last hit when lastMatch is set. ClickableSpanEx and UrlSpanEx carry the click handling
 * and link colors.
 */
package com.jalrara.baselibs.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class RichTextHelper {

    public static RichTextBuilder newBuilder(@NonNull Context context, CharSequence text) {
        RichTextBuilder builder = new RichTextBuilder(context, text);
        return builder;
    }

    /**
     * Shared chaining logic; T is the concrete style type, so append can hand back that type to
     * the caller.
     */
    public abstract static class BaseSpanBuilder<T> {

        /**
         * parent owns the base text and the committed list; text is the substring this style
         * matches.
         */
        public RichTextBuilder parent;
        public CharSequence text;

        public BaseSpanBuilder(CharSequence text, RichTextBuilder parent) {
            this.parent = parent;
            this.text = text;
        }

        public abstract T addSpan(RichTextBuilder builder, T spanBuilder, CharSequence text);

        /**
         * Attaches one span per configured attribute over startMatch up to startMatch plus the
         * text length, exclusive at both ends so text typed at the edges stays unstyled; returns
         * without change on a negative start, a null builder or style, or empty text.
         */
        public final void applySpans(SpannableStringBuilder sb, String text, @NonNull SpanStyle spanStyle, final int startMatch) {
            if (startMatch <= -1 || sb == null || spanStyle == null || TextUtils.isEmpty(text) || text.length() + startMatch <= 0) {
                return;
            }

            // A flag is used instead of the -1 default because -1 as an ARGB color is opaque
            // white, which must still be settable.
            if (SpanStyle.isColorSet(spanStyle)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(spanStyle.getColor());
                sb.setSpan(colorSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Compared by reference with Typeface.DEFAULT; only the style bits such as bold or
            // italic are applied, not the font family.
            if (spanStyle.getTypeface() != Typeface.DEFAULT) {
                StyleSpan styleSpan = new StyleSpan(spanStyle.getTypeface().getStyle());
                sb.setSpan(styleSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (spanStyle.getTextSize() != -1) {
                // The single-int AbsoluteSizeSpan takes the size in pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(spanStyle.getTextSize());
                sb.setSpan(sizeSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (spanStyle.isUnderlined()) {
                UnderlineSpan underlineSpan = new UnderlineSpan();
                sb.setSpan(underlineSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            if (spanStyle.isStrikethrough()) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                sb.setSpan(strikethroughSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (spanStyle.isUrl()) {
                // The matched text itself becomes the URL, drawn in urlColor and clicked through
                // urlClickListener when one is set.
                UrlSpanEx urlSpanEx = new UrlSpanEx(text, SpanStyle.getUrlColor(spanStyle), SpanStyle.getUrlClickListener(spanStyle));
                sb.setSpan(urlSpanEx, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (spanStyle.getBackgroundColor() != -1) {
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(spanStyle.getBackgroundColor());
                sb.setSpan(backgroundColorSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (spanStyle.getAlignment() != null) {
                AlignmentSpan.Standard alignmentSpan = new AlignmentSpan.Standard(spanStyle.getAlignment());
                sb.setSpan(alignmentSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (spanStyle.getClickListener() != null) {
                // The link color is the style's color; when unset that is -1 and ClickableSpanEx
                // falls back to the paint's link color.
                ClickableSpanEx clickableSpan = new ClickableSpanEx(spanStyle.getClickListener()).setLinkColor(spanStyle.getColor());
                sb.setSpan(clickableSpan, startMatch, text.length() + startMatch, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * A defaultColor of -1 skips the whole-text color span; any other value adds that span
         * over the full text before any styled range.
         */
        public SpannableStringBuilder buildText(int defaultColor) {
            // 调用接口首先保存span到集合
            append(null);
            // Spans go onto a new builder holding a copy of the parent's text, so the parent's
            // text is left unchanged.
            final SpannableStringBuilder builder = new SpannableStringBuilder(parent.text);

            if (defaultColor != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(defaultColor);
                builder.setSpan(colorSpan, 0, parent.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Empty base text cannot match, so the builder returns with at most a zero-length
            // color span.
            if (TextUtils.isEmpty(parent.text)) {
                return builder;
            }
            int startMatch;
            final int length = parent.text.length();
            String text = parent.getText();

            for (SpanStyle spanStyle : parent.spans) {
                if (TextUtils.isEmpty(spanStyle.getText())) {
                    continue;
                }
                // Only the last occurrence is styled: in "a-b-a" a style for "a" covers index 4 to
                // 5.
                if (spanStyle.isLastMatch()) {
                    // 添加最后一次匹配到的supper 标识
                    startMatch = text.lastIndexOf(spanStyle.getText());
                    if (startMatch < length && startMatch >= 0) {
                        applySpans(builder, spanStyle.getText(), spanStyle, startMatch);
                    }
                } else {
                    // 匹配所有出现的位置
                    startMatch = text.indexOf(spanStyle.getText());
                    if (startMatch < 0)
                        continue;
                    // Each search resumes after the end of the previous hit, so hits never
                    // overlap: "ab" in "abcab" is styled at 0 and 3, then indexOf returns -1 and
                    // the loop ends.
                    while (startMatch < length && startMatch >= 0) {
                        applySpans(builder, spanStyle.getText(), spanStyle, startMatch);
                        startMatch = text.indexOf(spanStyle.getText(), startMatch + spanStyle.getText().length());
                    }
                }
            }
            return builder;
        }

        /**
         * Commits this style to the parent's list and returns a new style for the given text; a
         * new style is not stored until append is called on it.
         */
        public T append(String text) {
            return addSpan(parent, (T) this, text);
        }

        public String getText() {
            return TextUtils.isEmpty(text) ? "" : text.toString();
        }

        /**
         * 静态控件构建完毕应用\返回
         */
        public SpannableStringBuilder build() {
            // Builds without a default color, so unstyled ranges keep the view's own color.
            return buildText(-1);
        }

        /**
         * 将构建完毕的内容应用到指定的TextView
         *
         * @param textView 用于显示构建完毕的富文本
         */
        public void applyTo(TextView textView) {
            if (null == textView) {
                return;
            }

            // The view's current text color becomes the default color; if it is -1 (opaque white)
            // no default span is added.
            textView.setText(buildText(textView.getCurrentTextColor()));


            if (parent != null && parent.spans != null) {
                for (SpanStyle span : parent.spans) {
                    // LinkMovementMethod lets ClickableSpan and URLSpan receive taps; it is set
                    // when any committed style has a click listener or a URL.
                    if (span.getClickListener() != null || span.isUrlSet(span)) {
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }

        }

    }

    /**
     * One styled substring; -1 marks textSize, urlColor and backgroundColor as unset, while color
     * relies on colorSet instead.
     */
    public static class SpanStyle extends BaseSpanBuilder<SpanStyle> {
        public final Context context;
        public int textSize = -1;
        public int color = -1;
        public boolean colorSet;
        public Typeface typeface = Typeface.DEFAULT;
        /**
         * When true only the last occurrence in the base text is styled.
         */
        public boolean lastMatch = false;
        public boolean underlined = false;
        /**
         * url turns each hit into a UrlSpanEx; urlClickListener replaces that span's default open
         * action.
         */
        public boolean url = false;
        public boolean strikethrough = false;
        public int urlColor = -1;
        public View.OnClickListener urlClickListener;
        /**
         * A non-null clickListener adds a ClickableSpanEx and makes applyTo enable link movement.
         */
        public View.OnClickListener clickListener;
        public int backgroundColor = -1;
        public Layout.Alignment alignment = null;

        public SpanStyle(Context context, CharSequence text, RichTextBuilder builder) {
            super(text, builder);
            this.context = context;
        }

        public boolean isLastMatch() {
            return lastMatch;
        }

        public boolean isUnderlined() {
            return underlined;
        }

        public boolean isUrl() {
            return url;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public int getColor() {
            return color;
        }

        public Layout.Alignment getAlignment() {
            return alignment;
        }

        public int getTextSize() {
            return textSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public SpanStyle setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public boolean isStrikethrough() {
            return strikethrough;
        }

        /**
         * Static accessors that take the style as argument; applyTo calls isUrlSet through an
         * instance, which still resolves statically.
         */
        public static boolean isUrlSet(SpanStyle spanStyle) {
            return spanStyle.url;
        }

        public static boolean isColorSet(SpanStyle spanStyle) {
            return spanStyle.colorSet;
        }

        public static int getUrlColor(SpanStyle spanStyle) {
            return spanStyle.urlColor;
        }

        public static View.OnClickListener getUrlClickListener(SpanStyle spanStyle) {
            return spanStyle.urlClickListener;
        }

        public SpanStyle setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Marks the color as set, so even -1 (white) is applied.
         */
        public SpanStyle setColor(@ColorInt int color) {
            this.color = color;
            this.colorSet = true;
            return this;
        }

        @Override
        public SpanStyle addSpan(RichTextBuilder builder, SpanStyle spanBuilder, CharSequence text) {
            return builder.appendSpan(spanBuilder, text);
        }
    }

    /**
     * Owns the base text and the committed styles in order; spans of later styles are added after
     * those of earlier ones.
     */
    public static class RichTextBuilder {

        public final Context context;
        public final CharSequence text;
        public final List<SpanStyle> spans;

        public RichTextBuilder(Context context, CharSequence text) {
            // Null or empty text becomes "", so getText and length calls never see null.
            this.text = TextUtils.isEmpty(text) ? "" : text;
            this.spans = new ArrayList<>();
            this.context = context;
        }

        public String getText() {
            return text.toString();
        }

        /**
         * Starts the first style without committing anything.
         */
        public SpanStyle append(String text) {
            return appendSpan(null, text);
        }

        public SpanStyle appendSpan(SpanStyle spanStyle, CharSequence text) {
            SpanStyle spanBuilder = new SpanStyle(context, text, this);
            // The first RichTextBuilder.append passes null and stores nothing; each
            // SpanStyle.append passes the style being finished.
            if (spanStyle != null) {
                this.spans.add(spanStyle);
            }
            return spanBuilder;
        }
    }

    /**
     * Clickable span whose tap goes to an optional listener and whose paint uses textColor, else
     * linkColor, else the paint's link color, with no underline unless underlined is set.
     */
    public static class ClickableSpanEx extends ClickableSpan {
        public View.OnClickListener listener;
        public boolean underlined;

        public int textColor = -1;
        public int linkColor = -1;

        public ClickableSpanEx(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null)
                listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(this.underlined);
            // Color fallback, e.g. textColor -1 with linkColor red gives red; both -1 keeps
            // tp.linkColor.
            tp.setColor(textColor == -1 ? (linkColor == -1 ? tp.linkColor : linkColor) : textColor);
        }

        public ClickableSpanEx setLinkColor(int linkColor) {
            this.linkColor = linkColor;
            return this;
        }
    }

    /**
     * URL span that lets a listener replace the default action of opening the URL, and never
     * underlines.
     */
    public static class UrlSpanEx extends URLSpan {

        public View.OnClickListener listener;
        public int textColor;

        public UrlSpanEx(String url, int textColor, View.OnClickListener listener) {
            super(url);
            this.textColor = textColor;
            this.listener = listener;
        }


        @Override
        public void onClick(View widget) {
            // A listener takes the click; only without one does URLSpan open the URL.
            if (listener != null) {
                listener.onClick(widget);
                return;
            }
            super.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The parent call sets the link color and underline first; both are then overridden
            // where needed.
            super.updateDrawState(ds);
            if (textColor != -1)
                ds.setColor(textColor);
            ds.setUnderlineText(false);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }
}
