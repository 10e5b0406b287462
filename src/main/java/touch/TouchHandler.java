/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package touch;

import android.view.MotionEvent;

/**
 * Receives every touch that ll intercepts.
 */
public interface TouchHandler {
    void handleTouch(MotionEvent event);
}
