package com.dratalor.keywordgenerator.api;

import com.dratalor.keywordgenerator.models.TagRequest;

import f.b_2;
import f.q.a_2;
import f.q.l;

import java.util.List;

public interface ApiClient {

    @l("/tags")
    b_2<List<String>> getTags(@a_2 TagRequest tagRequest);

}
