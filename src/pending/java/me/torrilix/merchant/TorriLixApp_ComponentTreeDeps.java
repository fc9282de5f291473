package me.torrilix.merchant;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

import R3.b_2;

import R4.a_2;



import dagger.hilt.internal.aggregatedroot.codegen._me_torrilix_merchant_CallPagesApp;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;


/**
 * Hilt reads this annotation to assemble the component tree rooted at TorriLixApp.
 * defineComponentDeps lists the standard Android components and their builders. aggregatedDeps
 * names the further classes folded into that tree. The class body is empty because only the
 * annotation carries information. Dropping a component or builder here removes it from the
 * generated graph.
 */
@ComponentTreeDeps(
    rootDeps = _me_torrilix_merchant_CallPagesApp.class,
    defineComponentDeps = {
      _dagger_hilt_android_components_ActivityComponent.class,
      _dagger_hilt_android_components_ActivityRetainedComponent.class,
      _dagger_hilt_android_components_FragmentComponent.class,
      _dagger_hilt_android_components_ServiceComponent.class,
      _dagger_hilt_android_components_ViewComponent.class,
      _dagger_hilt_android_components_ViewModelComponent.class,
      _dagger_hilt_android_components_ViewWithFragmentComponent.class,
      _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
      _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
      _dagger_hilt_components_SingletonComponent.class
    },
    aggregatedDeps = {
      a_2.class,
      ResultKt.class,
      RangesKt.class,
      a.a_2.class,
      c3.a_2.class,
      CursorUtil.class,
      DBUtil.class,
      b_2.class,
      a_2.class,
      ResultKt.class,
      RangesKt.class,
      a.a_2.class,
      c3.a_2.class,
      CursorUtil.class,
      DBUtil.class,
      b_2.class,
      a_2.class,
      ResultKt.class,
      RangesKt.class,
      a.a_2.class,
      c3.a_2.class,
      CursorUtil.class,
      DBUtil.class,
      b_2.class,
      a_2.class,
      ResultKt.class,
      RangesKt.class,
      a.a_2.class,
      c3.a_2.class,
      CursorUtil.class,
      DBUtil.class,
      b_2.class,
      a_2.class,
      ResultKt.class,
      RangesKt.class,
      a.a_2.class,
      c3.a_2.class,
      CursorUtil.class,
      DBUtil.class,
      b_2.class,
      a_2.class,
      ResultKt.class,
      RangesKt.class,
      a.a_2.class,
      c3.a_2.class,
      CursorUtil.class,
      DBUtil.class,
      b_2.class,
      a_2.class,
      ResultKt.class,
      RangesKt.class,
      a.a_2.class,
      c3.a_2.class,
      CursorUtil.class,
      DBUtil.class,
      z4.a_2.class,
      z4.b_2.class,
      z4.c_2.class,
      z4.d_2.class,
      z4.e_2.class,
      z4.f_2.class,
      z4.g_2.class,
      z4.h_2.class,
      z4.a_2.class,
      z4.b_2.class,
      z4.c_2.class,
      z4.d_2.class,
      z4.e_2.class,
      z4.f_2.class,
      z4.g_2.class,
      z4.h_2.class,
      z4.a_2.class,
      z4.b_2.class,
      z4.c_2.class,
      z4.d_2.class,
      z4.e_2.class,
      z4.f_2.class,
      z4.g_2.class,
      z4.h_2.class,
      z4.a_2.class,
      z4.b_2.class,
      z4.c_2.class,
      z4.d_2.class,
      z4.e_2.class,
      z4.f_2.class,
      z4.g_2.class,
      z4.h_2.class,
      z4.a_2.class,
      z4.b_2.class,
      z4.c_2.class,
      z4.d_2.class,
      z4.e_2.class,
      z4.f_2.class,
      z4.g_2.class,
      z4.h_2.class,
      z4.a_2.class,
      z4.b_2.class,
      z4.c_2.class,
      z4.d_2.class,
      z4.e_2.class,
      z4.f_2.class,
      z4.g_2.class,
      z4.h_2.class,
      z4.a_2.class,
      z4.b_2.class,
      z4.c_2.class,
      z4.d_2.class,
      z4.e_2.class,
      z4.f_2.class,
      z4.g_2.class,
      z4.h_2.class,
      z4.a_2.class,
    }
)
public final class TorriLixApp_ComponentTreeDeps {
}
