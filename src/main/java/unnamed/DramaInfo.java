/*
 * Record for one drama entry, with fastjson annotations binding each field to its JSON key:
 * identity, cover, an active flag, episode total and current position, and script metadata.
 * copyResetProgress builds a field-by-field duplicate with the position set back to 1. toString
 * joins the fields into one readable line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    public static final int STATUS_ACTIVE = 1;
    /**
     * The two values that status takes; a new instance starts as inactive.
     */
    public static final int STATUS_INACTIVE = 0;
    @JSONField(name = "id")
    public long id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "status")
    public int status = STATUS_INACTIVE;
    @JSONField(name = "total")
    public int total;
    /**
     * The position starts at 1, the same value that copyResetProgress restores.
     */
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /**
     * Typed only as Object, so the copy below shares this reference rather than duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    /**
     * Every field is carried over except current, which is reset to 1. A null argument throws
     * NullPointerException at the first field read.
     */
    public static DramaInfo copyResetProgress(DramaInfo dramaInfo) {
        DramaInfo newDrama = new DramaInfo();
        newDrama.id = dramaInfo.id;
        newDrama.title = dramaInfo.title;
        newDrama.coverImage = dramaInfo.coverImage;
        newDrama.status = dramaInfo.status;
        newDrama.total = dramaInfo.total;
        newDrama.current = 1;
        newDrama.type = dramaInfo.type;
        newDrama.description = dramaInfo.description;
        newDrama.scriptName = dramaInfo.scriptName;
        newDrama.scriptAuthor = dramaInfo.scriptAuthor;
        newDrama.csjDrama = dramaInfo.csjDrama;
        return newDrama;
    }

    @Override
    public String toString() {
        // The text fields (title, cover, type, description, script name and author) are each
        // followed by a single quote, and the string ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.status + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.total + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.current + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scriptAuthor + '\'' + '}';
    }
}
