/*
 * Shows the query form and acts as the TagView for TagPresenter. A button press turns the trimmed
 * input into a TagRequest, which the presenter validates and sends. The presenter then calls back
 * here to show or clear an error, or to open TagResultActivity. Opening results raises the shared
 * counter that MainActivity reads on resume.
 */
package com.dratalor.keywordgenerator.ui.main.tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratalor.keywordgenerator.R;
import com.dratalor.keywordgenerator.models.TagRequest;
import com.dratalor.keywordgenerator.ui.tagResult.TagResultActivity;
import com.dratalor.keywordgenerator.utils.AppPreference;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends Fragment implements View.OnClickListener,TagView {


    private  TextInputLayout queryLayout;
    private  TextInputEditText queryInput;
    private MaterialButton generateButton;
    /**
     * Created in onCreate, before onCreateView binds the button, so it exists by the first click.
     */
    private TagPresenter presenter;

    private void bindViews(View view){
        queryLayout = view.findViewById(R.id.ti_query);
        queryInput=view.findViewById(R.id.et_query);
        generateButton = view.findViewById(R.id.generate);
        generateButton.setOnClickListener(this);
    }


    public TagFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TagPresenter(this);
    }


    /**
     * The message appears under the field through the layout, and focus returns to the input.
     */
    @Override
    public void showError(String error) {
        queryLayout.setError(error);
        queryInput.requestFocus();
    }

    /**
     * Turning error mode off also hides any message set by showError.
     */
    @Override
    public void clearError() {
        queryLayout.setErrorEnabled(false);
    }

    /**
     * The network callback may arrive after the fragment is detached; isAdded() guards
     * getContext() and startActivity, which need an attached fragment. The tags travel under the
     * TAG_RESULTS key that TagResultActivity reads.
     */
    @Override
    public void openResults(List<String> tags) {
        if (!isAdded()){
            return;
        }

        AppPreference.getInstance(getContext()).increaseCounter();
        Intent intent = new Intent(getContext(), TagResultActivity.class);
        intent.putStringArrayListExtra("TAG_RESULTS", (ArrayList<String>) tags);
        startActivity(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_main, container, false);

        bindViews(inflate);


        return inflate;
    }



    /**
     * Trimming first turns input such as "  seo  " into "seo". Whitespace-only input becomes empty
     * and is rejected before any request is made.
     */
    @Override
    public void onClick(View v) {
            String query = queryInput.getText().toString().trim();

            TagRequest tagRequest = new TagRequest();
            tagRequest.setQuery(query);

            if (!presenter.isValid(tagRequest)){
                return;
            }

            presenter.requestTags(tagRequest);

    }


}
