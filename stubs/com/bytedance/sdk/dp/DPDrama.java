// Stand-in for the Pangle content ("dp") SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.dp;

/** A drama of the stand-in's own catalogue (see {@link DPSdk}). */
public class DPDrama {
    public long id;
    public String title;
    public String coverImage = "";
    public int status = 1;
    public int total;
    public int index = 1;
    public String type = "";
    public String desc = "";
    public String scriptName = "";
    public String scriptAuthor = "";

    DPDrama(long id, int total) {
        this.id = id;
        this.title = "Drama " + id;
        this.total = total;
    }
}
