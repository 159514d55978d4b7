/*
 * Callbacks TagPresenter uses to show errors or open results.
 */
package com.dratalor.keywordgenerator.ui.main.tag;

import java.util.List;

public interface TagView {
    void showError(String error);
    void clearError();
    void openResults(List<String> tags);

}
