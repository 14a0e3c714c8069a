/*
 * Holds the state of one view container: the ViewGroup, its tag and title, a ViewFactory, a size
 * array, a JSON object and several flags. Each accessor reads or writes just its own field, so
 * setting one flag never changes another. setJsonFlag, mergeJson and clearJsonData are the methods
 * that act on the JSON object beyond plain storage and reading.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Construction sets nothing: references start null, the index starts at 0 and every flag starts
 * false.
 */
public class ContainerState {
    private ViewGroup container;
    private String tag;
    private String title;
    private ViewFactory listener;
    /**
     * The array is stored and returned as the same object, with no copy either way, so edits by a
     * caller are seen here.
     */
    private int[] sizes;
    /**
     * This is null until setJsonFlag or mergeJson creates or adopts an object, and null again
     * after clearJsonData.
     */
    private JSONObject jsonData;
    private boolean loaded;
    private boolean paused = false;
    private boolean enabled;
    private boolean active = false;
    private boolean ready = false;
    private int index;
    private boolean dirty;

    /**
     * Creates the JSON object when it is absent, so this can be the first call. A JSONException
     * from put is printed, and the flag is then not stored.
     */
    public void setJsonFlag() {
        long startTime = System.currentTimeMillis();
        if (this.jsonData == null)
            this.jsonData = new JSONObject();
        try {
            this.jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False until setReady(true); no other method here touches it.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = this.ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only records the flag; nothing here reacts when it changes.
     */
    public void setPaused(boolean paused) {
        long startTime = System.currentTimeMillis();
        this.paused = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The index is stored as given; no range is checked here.
     */
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted and clears the stored container.
     */
    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = this.active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int result = this.index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After this, getJsonData returns null and the next setJsonFlag starts a fresh object.
     */
    public void clearJsonData() {
        long startTime = System.currentTimeMillis();
        this.jsonData = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setContainer is called.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live object, not a copy, so puts made by the caller change this state.
     */
    public JSONObject getJsonData() {
        long startTime = System.currentTimeMillis();
        JSONObject result = this.jsonData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean result = this.paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] result = this.sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With no stored object, source itself is adopted, so later changes to either are shared.
     * Otherwise source and the stored object go to ReportUtils.copyJsonObject, with the stored
     * object second. A null source with nothing stored leaves the field null.
     */
    public void mergeJson(JSONObject source) {
        long startTime = System.currentTimeMillis();
        if (this.jsonData == null) {
            this.jsonData = source;
        } else {
            ReportUtils.copyJsonObject(source, this.jsonData);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other flags, false until its setter is called with true.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setListener is called; the ViewFactory is returned as stored.
     */
    public ViewFactory getListener() {
        long startTime = System.currentTimeMillis();
        ViewFactory result = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isDirty() {
        long startTime = System.currentTimeMillis();
        boolean result = this.dirty;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setListener(ViewFactory listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = this.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDirty(boolean dirty) {
        long startTime = System.currentTimeMillis();
        this.dirty = dirty;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
