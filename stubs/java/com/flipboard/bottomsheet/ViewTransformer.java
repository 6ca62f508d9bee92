// Stand-in for flipboard BottomSheet's ViewTransformer: the type of the optional second argument
// of BottomSheetLayout.showWithSheetView; the app passes null and nothing is animated here.
package com.flipboard.bottomsheet;

public interface ViewTransformer {
}
