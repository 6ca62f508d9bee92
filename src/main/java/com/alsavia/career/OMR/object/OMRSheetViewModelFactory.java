/*
 * ViewModelProvider calls create only when the screen has no OMRSheet yet, so the sizes given to
 * later factories are ignored for a screen that already has one.
 */
package com.alsavia.career.OMR.object;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the screen's OMRSheet for a number of questions and an image width and height. */
public class OMRSheetViewModelFactory implements ViewModelProvider.Factory {
    public final int numberOfQuestions, width, height;

    public OMRSheetViewModelFactory(int numberOfQuestions, int width, int height) {
        this.numberOfQuestions = numberOfQuestions;
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns an OMRSheet for any requested class, so only a request for OMRSheet yields the
        // type the caller expects.
        return (T) new OMRSheet(numberOfQuestions, width, height);
    }
}
