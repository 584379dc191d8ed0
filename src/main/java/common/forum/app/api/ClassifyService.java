package common.forum.app.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.classify.entity.CategoryDetailEntity;
import com.bravanix.forum.classify.entity.SearchCategoriesEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The forum API's classified categories: a search of them, the list to pick one from, and the options of a field.
 */
public interface ClassifyService {

    @GET("classify/search")
    Call<BaseEntity<List<SearchCategoriesEntity>>> searchCategories(@Query("keyword") String keyword);

    @GET("classify/categories")
    Call<BaseEntity<List<CategoryDetailEntity>>> getCategories();

    @GET("classify/options")
    Call<BaseEntity<List<String>>> getOptions(@Query("field") String field);
}
