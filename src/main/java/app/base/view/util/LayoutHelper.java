/*
 * Builds a row view with an inflater taken from the parent's context; root and attachToRoot go
 * straight to LayoutInflater.inflate, so with attachToRoot true the returned view is root itself.
 */
package app.base.view.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row with the inflater of the parent's context (the adapters' onCreateViewHolder).
 */
public class LayoutHelper {

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
