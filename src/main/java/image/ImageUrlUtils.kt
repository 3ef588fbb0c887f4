/*
 * Pulls a width and height out of an image url with one regex and turns them into a ratio string
 * or a height-to-width factor.
 */
package image

/**
 * Reads the image size that the home view models append to CMS image urls after asking the image
 * CDN (`…?wdISI={"imageWidth":414,"imageHeight":136}`).
 */
object ImageUrlUtils {

    private val sizeRegex = Regex("wdISI=\\{\"imageWidth\":(\\d+),\"imageHeight\":(\\d+)\\}")

    private fun size(url: String?): Pair<Int, Int>? {
        // Only the first match counts, and the text must match the pattern exactly, with no
        // spaces.
        val match = sizeRegex.find(url ?: return null) ?: return null
        val width = match.groupValues[1].toInt()
        val height = match.groupValues[2].toInt()
        // Example: imageWidth 414 and imageHeight 136 give "414:136" from getRatio and about 0.33
        // from toBigImgUrl. A zero in either gives null, so getRatio returns null and toBigImgUrl
        // falls back to 1.
        return if (width > 0 && height > 0) width to height else null
    }

    /** "width:height" for a ConstraintLayout dimension ratio, or null when the url carries no size. */
    fun getRatio(url: String?): String? = size(url)?.let { "${it.first}:${it.second}" }

    /** Height divided by width; 1 (a square) when the url carries no size. */
    fun toBigImgUrl(url: String?): Float = size(url)?.let { it.second.toFloat() / it.first } ?: 1f
}
