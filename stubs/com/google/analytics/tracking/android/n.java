// Stand-in for the analytics SDK, which no registry serves: the screen tracker that activities
// report their start and stop to. A start sends the screen view through the default tracker; the
// pending hits are dispatched once no tracked activity is left started.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class n {
    private static final n instance = new n();
    private Context context;
    public int startedActivities;

    public static n a() {
        return instance;
    }

    public void a(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    /** A screen start. */
    public void a(Activity activity) {
        a((Context) activity);
        startedActivities++;
        b().c(activity.getClass().getCanonicalName());
    }

    /** A screen stop. */
    public void b(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            v.a().c();
        }
    }

    /** The default tracker. */
    public bn b() {
        return ap.a(context).a("default");
    }
}
