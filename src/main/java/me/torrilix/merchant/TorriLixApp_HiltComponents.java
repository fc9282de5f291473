/*
 * Declares the app's Dagger component hierarchy. SingletonC is the root and builds the
 * activity-retained and service components. ActivityRetainedC builds ActivityC, which builds
 * FragmentC and ViewC, and FragmentC builds ViewWithFragmentC. Each component is an abstract class
 * whose interfaces are entry points that Hilt managers cast the component to, to reach builders,
 * injectors or factories. Dagger supplies the concrete classes, and the scope annotations bind
 * each scoped binding's lifetime to its component.
 */
package me.torrilix.merchant;

import okhttp3.OkHttpClient;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;


import me.torrilix.merchant.core.push.TorriLixMessagingService;
import me.torrilix.merchant.core.push.TorriLixMessagingService_GeneratedInjector;
import me.torrilix.merchant.feature.callback.HiltWrapper_PlaybackEntryPoint;

public final class TorriLixApp_HiltComponents {

    /**
     * The seven builder modules are empty, and DisableInstallInCheck lets Hilt accept them without
     * an InstallIn annotation.
     */
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
    }

    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
    }

    @DisableInstallInCheck
    public interface ViewCBuilderModule {
    }

    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
    }

    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
    }

    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
    }

    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
    }

    /**
     * Built through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, so a view inside a
     * fragment gets a child of that fragment's component.
     */
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Gives fragments view-model factories through the DefaultViewModelFactories fragment entry
     * point. It also hands out the builder for view-with-fragment components.
     */
    @FragmentScoped
    public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Built through ActivityC's ViewComponentBuilderEntryPoint, so views that are not inside a
     * fragment hang directly under the activity component.
     */
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        public interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Exposes the view-model factories through HiltViewModelFactory's entry point, and its
     * bindings live as long as one view model.
     */
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Injects MainActivity and provides the activity-level view-model factory and creator entry
     * points. Its fragment and view builder entry points make it the parent of FragmentC and
     * ViewC.
     */
    @ActivityScoped
    public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
        @Override
        public abstract void injectMainActivity(MainActivity mainActivity);

        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * The singleton component creates it. It builds ActivityC and exposes the retained lifecycle,
     * so its bindings survive the recreation of a single activity instance.
     */
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * The only service injected here is TorriLixMessagingService.
     */
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, TorriLixMessagingService_GeneratedInjector {
        @Override
        public abstract void injectTorriLixMessagingService(TorriLixMessagingService torriLixMessagingService);

        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root of the tree. It builds service and activity-retained children and injects TorriLixApp.
     */
    public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, TorriLixApp_GeneratedInjector, HiltWrapper_PlaybackEntryPoint {
        @Override
        public abstract void injectTorriLixApp(TorriLixApp torriLixApp);

        /**
         * Exposes the OkHttpClient binding directly, so code holding the root component can fetch
         * it without field injection.
         */
        @Override
        public abstract OkHttpClient okHttpClient();
    }
}
