/*
 * Any request for ArticleDetailContract.Model receives an ArticleDetailModel, which Dagger must be
 * able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.ArticleDetailContract;
import com.dalrerio.skincare.home.mvp.model.ArticleDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ArticleDetailModule {

    @Binds
    abstract ArticleDetailContract.Model bindArticleDetailModel(ArticleDetailModel model);
}
