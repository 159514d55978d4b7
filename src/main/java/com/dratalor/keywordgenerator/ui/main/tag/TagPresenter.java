package com.dratalor.keywordgenerator.ui.main.tag;

import com.dratalor.keywordgenerator.api.ApiClient;
import com.dratalor.keywordgenerator.api.ServiceGenerator;
import com.dratalor.keywordgenerator.models.TagRequest;

import f.b_2;
import f.d_2;
import f.l;

import java.util.List;

public class TagPresenter {
    private TagView view;

    public TagPresenter(TagView view) {
        this.view = view;
    }

    public void requestTags(TagRequest tagRequest){

        b_2<List<String>> call = ServiceGenerator.createService(ApiClient.class)
                .getTags(tagRequest);

        call.D(new d_2<List<String>>() {
            @Override
            public void a(b_2<List<String>> call, l<List<String>> response) {
                if (response.c()){
                    view.openResults(response.a());
                }
            }

            @Override
            public void b(b_2<List<String>> call, Throwable t) {

            }
        });

    }


    public boolean isValid(TagRequest tagRequest){

        view.clearError();

        String query = tagRequest.getQuery();

        if (query.equals("")){
            view.showError("Empty Field is Not Allowed");
            return false;
        }

        return true;
    }
}
