/*
 * View-model component that exposes a map from view-model class name to a provider. Each provider
 * builds its view model around a repository wrapping a value from the shared ServiceModule. The
 * six providers are one class told apart by an integer id, and get() switches on that id. The id
 * given in the constructor therefore decides which view model a provider returns. The map keys are
 * the same class names listed in ActivityRetainedComponentImpl.
 */
package com.lormevio.app;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel;
import com.lormevio.app.ui.viewmodel.service.MainServiceViewModel;
import com.lormevio.app.ui.viewmodel.service.UserServiceViewModel;
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel;
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel;
import com.lormevio.app.ui.viewmodel.user.UserViewModel;

import festival.FestivalRepository;

import java.util.Map;

import javax.inject.Provider;

import app.cards.ApiClient;

import app.network.requests.PageRepository;
import app.network.requests.SearchRepository;


import app.api.ApiRepository;

public final class ViewModelFactory extends SessionViewHolder {
    public final ServiceModule application;
    public ViewModelFactory.ViewModelSwitchingProvider<FestivalViewModel> festivalProvider;
    public ViewModelFactory.ViewModelSwitchingProvider<MainServiceViewModel> mainServiceProvider;
    public ViewModelFactory.ViewModelSwitchingProvider<ShopViewModel> shopProvider;
    public ViewModelFactory.ViewModelSwitchingProvider<TopicViewModel> topicProvider;
    public ViewModelFactory.ViewModelSwitchingProvider<UserServiceViewModel> userServiceProvider;
    public ViewModelFactory.ViewModelSwitchingProvider<UserViewModel> userViewModelProvider;

    public ViewModelFactory(ServiceModule application,
                            SingletonComponentImpl singletonComponentImpl) {
        this.application = application;
        // Ids 0 to 5 must match the cases in ViewModelSwitchingProvider.get; a provider with any
        // other id throws AssertionError when used.
        this.festivalProvider = new ViewModelSwitchingProvider<>(this, 0);
        this.mainServiceProvider = new ViewModelSwitchingProvider<>(this, 1);
        this.shopProvider = new ViewModelSwitchingProvider<>(this, 2);
        this.topicProvider = new ViewModelSwitchingProvider<>(this, 3);
        this.userServiceProvider = new ViewModelSwitchingProvider<>(this, 4);
        this.userViewModelProvider = new ViewModelSwitchingProvider<>(this, 5);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for the six entries. build() throws IllegalArgumentException if two puts share a
        // key, and the map is rebuilt on every call from the same provider fields.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
        builder.put("com.lormevio.app.ui.viewmodel.festival.FestivalViewModel", this.festivalProvider);
        builder.put("com.lormevio.app.ui.viewmodel.service.MainServiceViewModel", mainServiceProvider);
        builder.put("com.lormevio.app.ui.viewmodel.shop.ShopViewModel", shopProvider);
        builder.put("com.lormevio.app.ui.viewmodel.topic.TopicViewModel", topicProvider);
        builder.put("com.lormevio.app.ui.viewmodel.service.UserServiceViewModel", userServiceProvider);
        builder.put("com.lormevio.app.ui.viewmodel.user.UserViewModel", userViewModelProvider);
        return builder.build();
    }

    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
        public final ViewModelFactory selfC;
        public final int id;

        @Override
        public final T get() {
            // Nothing is cached: every get() builds a new view model and a new repository.
            // Example: id 2 gives a ShopViewModel over an app.cards ApiClient made from the
            // secondary provider's current value.
            switch (this.id) {
                case 0:
                    return (T) new FestivalViewModel(new FestivalRepository(this.selfC.application.tertiaryProvider.get()));
                case 1:
                    // Cases 1 and 4 both draw from the quaternary provider but wrap it in
                    // different repositories.
                    return (T) new MainServiceViewModel(new PageRepository(this.selfC.application.quaternaryProvider.get()));
                case 2:
                    return (T) new ShopViewModel(new ApiClient(this.selfC.application.secondaryProvider.get()));
                case 3:
                    // This ApiClient is app.remote's, a different class from the app.cards
                    // ApiClient imported above.
                    return (T) new TopicViewModel(new app.remote.ApiClient(this.selfC.application.quinaryProvider.get()));
                case 4:
                    return (T) new UserServiceViewModel(new SearchRepository(this.selfC.application.quaternaryProvider.get()));
                case 5:
                    return (T) new UserViewModel(new ApiRepository(this.selfC.application.primaryProvider.get()));
                default:
                    throw new AssertionError(this.id);
            }
        }

        public ViewModelSwitchingProvider(ViewModelFactory viewModelFactory, int id) {
            this.selfC = viewModelFactory;
            this.id = id;
        }
    }
}
