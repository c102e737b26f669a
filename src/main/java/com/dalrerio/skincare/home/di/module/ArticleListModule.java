/*
 * Any request for ArticleListContract.Model receives an ArticleListModel, which Dagger must be
 * able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.ArticleListContract;
import com.dalrerio.skincare.home.mvp.model.ArticleListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ArticleListModule {

    @Binds
    abstract ArticleListContract.Model bindArticleListModel(ArticleListModel model);
}
