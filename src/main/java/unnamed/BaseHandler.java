/*
 * The base class of command handlers. handle calls execute, which subclasses override to act on a
 * Candidate and report whether it was handled; the base returns false. Helpers let a subclass skip
 * a command it has already run, log success or failure, and open a page from an address. Routing
 * tries the primary address, then the secondary one. Any failure in that chain ends in
 * callbackFailure with code -1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Handles one kind of remote command; reports how it went and opens the pages a command routes to. */
public abstract class BaseHandler {
    private static final String TAG = "CommandHandler";
    /**
     * Shared by every handler instance for the life of the process, and synchronized so concurrent
     * handlers can add to it. Nothing removes entries.
     */
    private static final Set<String> handledCommands = Collections.synchronizedSet(new HashSet<>());

    public boolean handle(Candidate candidate) throws JSONException {
        return execute(candidate);
    }

    public boolean execute(Candidate candidate) throws JSONException {
        return false;
    }

    public String getType() {
        // Unless a subclass overrides it, the type is the class's simple name, and getName follows
        // it.
        return getClass().getSimpleName();
    }

    public String getName() {
        return getType();
    }

    /** True when the same command was handled before (a command runs once). */
    protected boolean isHandled(JSONObject command, Candidate candidate) {
        // The key is the handler name joined with the command's JSON text. The same command under
        // two handler names counts twice, and the same fields in a different order count as a new
        // command. add returns false for a key already present, hence the negation. The first call
        // records the key and returns false.
        return !handledCommands.add(getName() + command);
    }

    protected boolean handleCommon(JSONObject command, Candidate candidate) {
        return isHandled(command, candidate);
    }

    protected void callbackSuccess(Candidate candidate) {
        Log.i(TAG, getName() + " done");
    }

    /**
     * The base class only logs a warning, so subclasses override this to report the result
     * elsewhere.
     */
    protected void callbackFailure(int errorCode, String errorMessage, Candidate candidate) {
        Log.w(TAG, getName() + " failed: " + errorCode + " " + errorMessage);
    }

    protected void reportFailure(String message, Candidate candidate) {
        callbackFailure(-1, message, candidate);
    }

    /**
     * The chain runs handleFallback, then reportFailure, then callbackFailure with -1. A subclass
     * can override any of these steps.
     */
    protected void handleFallback(String message, Candidate candidate) {
        reportFailure(message, candidate);
    }

    protected void routeDirect(Candidate candidate) {
        try {
            // Parses candidate.json again each time and passes no secondary address. A missing
            // schema key gives no usable address, so routing ends in the fallback. Invalid JSON
            // goes straight to reportFailure.
            routeVia(new JSONObject(candidate.json).optString("schema"), null, candidate);
        } catch (JSONException e) {
            reportFailure(e.getMessage(), candidate);
        }
    }

    /** Opens the primary address, else the secondary one. */
    protected void routeVia(String primary, String secondary, Candidate candidate) {
        // Because || short-circuits, the secondary address is tried only when the primary can't be
        // opened.
        if (open(primary) || open(secondary)) {
            callbackSuccess(candidate);
        } else {
            handleFallback("no page for the route", candidate);
        }
    }

    /**
     * NEW_TASK is needed because the application context isn't an activity. Any exception counts
     * as not opened, for example when no app handles the address.
     */
    private static boolean open(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        try {
            Context context = Utils.getApp();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
