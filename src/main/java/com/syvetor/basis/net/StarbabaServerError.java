package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** An error answered by the app's own server (its message is meant for the user). */
public class StarbabaServerError extends VolleyError {
    public StarbabaServerError() {
    }

    public StarbabaServerError(String message) {
        super(message);
    }
}
