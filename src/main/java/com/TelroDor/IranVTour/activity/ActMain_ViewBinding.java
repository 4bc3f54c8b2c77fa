/*
 * Connects the ActMain screen to its layout. The constructor looks up each required view under a
 * root view and stores it in an activity field or in one of three ordered lists. It also attaches
 * click listeners that forward taps to no-argument ActMain methods, keeping each clicked view in
 * its own field here. unbind() clears the activity's fields, detaches every listener and drops the
 * stored views, and may run only once per binding. The constructor must run on the UI thread after
 * the activity's layout is in place, because any absent or wrongly typed view throws partway
 * through binding.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

/**
 * Holds the activity being bound, plus one View field per click-bound view. The listeners live
 * only on the views, so these fields are what lets unbind() reach each view again to detach them.
 */
public class ActMain_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null here marks that unbinding already
   * happened, which makes a second unbind() throw.
   */
  private ActMain target;

  /**
   * Each viewNNN field holds the view that received a listener at the matching assignment in the
   * constructor, and is cleared in unbind(). When adding a clickable view, add its field, the
   * assignment and the matching pair of lines in unbind() together, or the listener stays attached
   * after unbinding.
   */
  private View view2131230741;

  private View view2131230909;

  private View view2131230894;

  private View view2131231067;

  private View view2131231041;

  private View view2131231033;

  private View view2131231037;

  private View view2131231038;

  private View view2131231042;

  private View view2131231040;

  private View view2131231039;

  private View view2131230747;

  private View view2131230746;

  private View view2131230748;

  private View view2131230749;

  private View view2131231126;

  private View view2131231127;

  private View view2131231119;

  private View view2131231120;

  private View view2131231132;

  private View view2131231133;

  private View view2131231110;

  private View view2131231111;

  private View view2131231107;

  private View view2131231108;

  private View view2131231129;

  private View view2131231130;

  private View view2131231122;

  private View view2131231123;

  private View view2131231116;

  private View view2131231117;

  private View view2131231113;

  private View view2131231114;

  private View view2131230771;

  private View view2131230927;

  private View view2131230900;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the window can be found;
   * the window must already hold the inflated layout.
   */
  @UiThread
  public ActMain_ViewBinding(ActMain target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view through ButterKnife's Utils. findRequiredView throws
   * IllegalStateException when an id is absent under source, putting the quoted description in the
   * message; the AsType and castView forms also throw when the view has a different class. Binding
   * stops at the first failure, so fields assigned before it stay set on target while later ones
   * are not.
   */
  @UiThread
  public ActMain_ViewBinding(final ActMain target, View source) {
    this.target = target;

    View view;
    target.Drawer = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'Drawer'", DrawerLayout.class);
    target.Rv = Utils.findRequiredViewAsType(source, R.id.recyclerMain, "field 'Rv'", AnimatedRecyclerView.class);
    // FabActMain is both a field and a click target, so it is looked up once and then cast to
    // RelativeLayout. The same View object is kept in view2131230741 for unbind().
    view = Utils.findRequiredView(source, R.id.FabActMain, "field 'FabMenu' and method 'ClickFabMen'");
    target.FabMenu = Utils.castView(view, R.id.FabActMain, "field 'FabMenu'", RelativeLayout.class);
    view2131230741 = view;
    // DebouncingOnClickListener ignores clicks on any view using it until the main thread runs the
    // re-enable step posted after an accepted click, so two rapid taps, even on different buttons
    // here, reach only one handler in that window. The listener captures the final target
    // parameter, which is why unbind() must detach it to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickFabMen();
      }
    });
    // SearchView, Refresh and Loading are bound as typed fields only; this binding attaches no
    // listener to them.
    target.SearchView = Utils.findRequiredViewAsType(source, R.id.SearchViewActMain, "field 'SearchView'", FloatingSearchView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipRefreshActMain, "field 'Refresh'", SwipeRefreshLayout.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.progressBarActMain, "field 'Loading'", ProgressBar.class);
    // Views bound only for clicks, such as this menu image, are not assigned to any ActMain field;
    // calling the handler is the binding's only effect.
    view = Utils.findRequiredView(source, R.id.imgMenuActMain, "method 'ClickMenu'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChangeLanguageActMain, "method 'ClickChangeLanguage'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickChangeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlyMain, "method 'ClickOverly'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickOverly();
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareActMain, "method 'ClickShare'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutActMain, "method 'ClickAbout'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.llInboxActMain, "method 'ClickInbox'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLearnActMain, "method 'ClickLearn'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickLearn();
      }
    });
    view = Utils.findRequiredView(source, R.id.llStarActMain, "method 'ClickStar'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSettingActMain, "method 'ClickSetting'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlayListActMain, "method 'ClickPlayList'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPlayList();
      }
    });
    // Player360Parent, Player360Link, Player360Photo and Player360Video are bound twice: here as
    // click targets, and again at the end of the constructor as CardView entries of Cards. Each
    // must therefore be a CardView in the layout.
    view = Utils.findRequiredView(source, R.id.Player360Parent, "method 'ClickPlayer360'");
    view2131230747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPlayer360();
      }
    });
    view = Utils.findRequiredView(source, R.id.Player360Link, "method 'ClickLink'");
    view2131230746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.Player360Photo, "method 'ClickPhotoLibrary'");
    view2131230748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPhotoLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.Player360Video, "method 'ClickVideoLibrary'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVideoLibrary();
      }
    });
    // The sub-FAB menu rows come in nine pairs, a plain id and an EN id, and both members of a
    // pair call the same handler. For example, ClickVideo360Fab runs whether rowVideo360SubFabMenu
    // or rowVideo360SubFabMenuEN is tapped. Each member still needs its own field because each has
    // its own listener to clear.
    view = Utils.findRequiredView(source, R.id.rowVideo360SubFabMenu, "method 'ClickVideo360Fab'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVideo360Fab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowVideo360SubFabMenuEN, "method 'ClickVideo360Fab'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVideo360Fab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowPhoto360SubFabMenu, "method 'ClickPhoto360Fab'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPhoto360Fab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowPhoto360SubFabMenuEN, "method 'ClickPhoto360Fab'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPhoto360Fab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowVrSubFabMenu, "method 'ClickVrFab'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVrFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowVrSubFabMenuEN, "method 'ClickVrFab'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVrFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowArSubFabMenu, "method 'ClickArFab'");
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickArFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowArSubFabMenuEN, "method 'ClickArFab'");
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickArFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowAnimationSubFabMenu, "method 'ClickAnimationFab'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickAnimationFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowAnimationSubFabMenuEN, "method 'ClickAnimationFab'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickAnimationFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowVideoSubFabMenu, "method 'ClickVideoGalleryFab'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVideoGalleryFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowVideoSubFabMenuEN, "method 'ClickVideoGalleryFab'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVideoGalleryFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowPhotoSubFabMenu, "method 'ClickPhotoGalleryFab'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPhotoGalleryFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowPhotoSubFabMenuEN, "method 'ClickPhotoGalleryFab'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPhotoGalleryFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowMapSubFabMenu, "method 'ClickMapFab'");
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickMapFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowMapSubFabMenuEN, "method 'ClickMapFab'");
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickMapFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowDescriptionSubFabMenu, "method 'ClickDescriptionFab'");
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickDescriptionFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowDescriptionSubFabMenuEN, "method 'ClickDescriptionFab'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickDescriptionFab();
      }
    });
    // Only a click listener is attached to SpinnerChangeStateActMain, and ClickChangeState
    // receives no argument from this binding.
    view = Utils.findRequiredView(source, R.id.SpinnerChangeStateActMain, "method 'ClickChangeState'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickChangeState();
      }
    });
    // imgSearchActMain and imgFilterActMain are plain click targets, separate from the
    // FloatingSearchView bound above as SearchView.
    view = Utils.findRequiredView(source, R.id.imgSearchActMain, "method 'ClickSearch'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFilterActMain, "method 'ClickSelectCategory'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSelectCategory();
      }
    });
    // Lbls holds 29 TextViews whose list index follows the argument order written here, so code
    // reading Lbls by position depends on it. For example, index 0 is lblInboxActMain, index 7 is
    // lblVideo360SubFabMenu, index 18 is lblVideo360SubFabMenuEN and index 28 is lblStarActMain.
    // The EN labels sit after the state and playlist labels rather than beside their counterparts,
    // and inserting a label anywhere but the end shifts every later index.
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblInboxActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblBadgeActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblShareActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAboutActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblLearnActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblChangeLanguageActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVersionActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVideo360SubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblPhoto360SubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVrSubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblArSubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAnimationSubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVideoSubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblPhotoSubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblMapSubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblDescriptionSubFabMenu, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblStateActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblPlayListActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVideo360SubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblPhoto360SubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVrSubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblArSubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAnimationSubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVideoSubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblPhotoSubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblMapSubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblDescriptionSubFabMenuEN, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblSettingActMain, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblStarActMain, "field 'Lbls'", TextView.class));
    // Contains keeps a fixed order, index 0 ContainMainActMain and index 1 ContainNetworkActMain,
    // which positional reads rely on.
    target.Contains = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ContainMainActMain, "field 'Contains'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ContainNetworkActMain, "field 'Contains'", RelativeLayout.class));
    // Cards lists the same four Player360 views that got click listeners above, from index 0
    // Parent through index 3 Video. Here they must be CardView, while the click bindings accept
    // any View.
    target.Cards = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.Player360Parent, "field 'Cards'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.Player360Link, "field 'Cards'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.Player360Photo, "field 'Cards'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.Player360Video, "field 'Cards'", CardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMain target = this.target;
    // The target is copied to a local and this.target cleared before any other work. A second call
    // therefore finds null and throws IllegalStateException instead of dereferencing view fields
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three lists are dropped as whole objects, so their views are not touched one by one
    // here.
    target.Drawer = null;
    target.Rv = null;
    target.FabMenu = null;
    target.SearchView = null;
    target.Refresh = null;
    target.Loading = null;
    target.Lbls = null;
    target.Contains = null;
    target.Cards = null;

    // Each click-bound view has its listener removed before its field is nulled. Removing the
    // listener cuts the path from the view back to the activity captured by the listener, and
    // nulling the field lets this object drop the view.
    view2131230741.setOnClickListener(null);
    view2131230741 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131230747.setOnClickListener(null);
    view2131230747 = null;
    view2131230746.setOnClickListener(null);
    view2131230746 = null;
    view2131230748.setOnClickListener(null);
    view2131230748 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
