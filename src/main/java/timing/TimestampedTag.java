package timing;

public class TimestampedTag {
    public String tag;
    public long timestamp;

    /**
     * Pairs the given tag with the wall-clock time in milliseconds at creation. The tag is stored
     * as passed, null included.
     */
    public static TimestampedTag create(String str) {
        TimestampedTag timestampedTag = new TimestampedTag();
        timestampedTag.tag = str;
        timestampedTag.timestamp = System.currentTimeMillis();
        return timestampedTag;
    }
}
