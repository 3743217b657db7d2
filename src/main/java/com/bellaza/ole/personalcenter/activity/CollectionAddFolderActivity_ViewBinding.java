/*
 * Binds the add-folder screen's views by resource id and routes their clicks to the activity, then
 * releases them on unbind. The constructor fills the activity's fields with the name editor, the
 * seven face layouts (one to six plus "old") with their images, the matching selected-mark images
 * and the face grid. It attaches a debouncing listener to each face layout, to the ok button and
 * to the title image, and each listener calls the activity's onTabClick. The binding keeps the
 * activity and those nine clickable views so unbind can null the activity's fields and detach each
 * listener. unbind must be called at most once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class CollectionAddFolderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null until unbind, and null means the bindings were already
   * cleared.
   */
  private CollectionAddFolderActivity target;

  /**
   * The nine views that carry click listeners are held here so unbind can detach them;
   * titleIv1View has no matching activity field.
   */
  private View collectionAddFolderFace1LayoutView;
  private View collectionAddFolderFace2LayoutView;
  private View collectionAddFolderFace3LayoutView;
  private View collectionAddFolderFace4LayoutView;
  private View collectionAddFolderFace5LayoutView;
  private View collectionAddFolderFace6LayoutView;
  private View collectionAddFolderFaceOldLayoutView;
  private View collectionAddFolderOkView;
  private View titleIv1View;

  @UiThread
  public CollectionAddFolderActivity_ViewBinding(CollectionAddFolderActivity target) {
    // Searching from the decor view covers the whole window, which requires the activity's content
    // to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionAddFolderActivity_ViewBinding(final CollectionAddFolderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming this field if the id is missing or the
    // view is not a DelEditText.
    target.collectionAddFolderName = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_name, "field 'collectionAddFolderName'", DelEditText.class);
    // Each face follows the same pattern: the layout is cast to RelativeLayout, stored and made
    // clickable, and the image inside it is then bound as a plain field without a listener.
    view = Utils.findRequiredView(source, R.id.collection_add_folder_face1_layout, "field 'collectionAddFolderFace1Layout' and method 'onTabClick'");
    target.collectionAddFolderFace1Layout = Utils.castView(view, R.id.collection_add_folder_face1_layout, "field 'collectionAddFolderFace1Layout'", RelativeLayout.class);
    collectionAddFolderFace1LayoutView = view;
    // Face layouts, the ok button and the title image all share onTabClick, so that method has to
    // distinguish the source by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.collectionAddFolderFace1Img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face1_img, "field 'collectionAddFolderFace1Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_add_folder_face2_layout, "field 'collectionAddFolderFace2Layout' and method 'onTabClick'");
    target.collectionAddFolderFace2Layout = Utils.castView(view, R.id.collection_add_folder_face2_layout, "field 'collectionAddFolderFace2Layout'", RelativeLayout.class);
    collectionAddFolderFace2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.collectionAddFolderFace2Img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face2_img, "field 'collectionAddFolderFace2Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_add_folder_face3_layout, "field 'collectionAddFolderFace3Layout' and method 'onTabClick'");
    target.collectionAddFolderFace3Layout = Utils.castView(view, R.id.collection_add_folder_face3_layout, "field 'collectionAddFolderFace3Layout'", RelativeLayout.class);
    collectionAddFolderFace3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.collectionAddFolderFace3Img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face3_img, "field 'collectionAddFolderFace3Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_add_folder_face4_layout, "field 'collectionAddFolderFace4Layout' and method 'onTabClick'");
    target.collectionAddFolderFace4Layout = Utils.castView(view, R.id.collection_add_folder_face4_layout, "field 'collectionAddFolderFace4Layout'", RelativeLayout.class);
    collectionAddFolderFace4LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.collectionAddFolderFace4Img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face4_img, "field 'collectionAddFolderFace4Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_add_folder_face5_layout, "field 'collectionAddFolderFace5Layout' and method 'onTabClick'");
    target.collectionAddFolderFace5Layout = Utils.castView(view, R.id.collection_add_folder_face5_layout, "field 'collectionAddFolderFace5Layout'", RelativeLayout.class);
    collectionAddFolderFace5LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.collectionAddFolderFace5Img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face5_img, "field 'collectionAddFolderFace5Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_add_folder_face6_layout, "field 'collectionAddFolderFace6Layout' and method 'onTabClick'");
    target.collectionAddFolderFace6Layout = Utils.castView(view, R.id.collection_add_folder_face6_layout, "field 'collectionAddFolderFace6Layout'", RelativeLayout.class);
    collectionAddFolderFace6LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.collectionAddFolderFace6Img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face6_img, "field 'collectionAddFolderFace6Img'", ImageView.class);
    // The "old" face is wired exactly like faces one to six, giving seven clickable face layouts
    // in total.
    view = Utils.findRequiredView(source, R.id.collection_add_folder_face_old_layout, "field 'collectionAddFolderFaceOldLayout' and method 'onTabClick'");
    target.collectionAddFolderFaceOldLayout = Utils.castView(view, R.id.collection_add_folder_face_old_layout, "field 'collectionAddFolderFaceOldLayout'", RelativeLayout.class);
    collectionAddFolderFaceOldLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.collectionAddFolderFaceOldImg = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face_old_img, "field 'collectionAddFolderFaceOldImg'", ImageView.class);
    // The ok button is also routed through onTabClick rather than a method of its own, and is
    // stored as a Button.
    view = Utils.findRequiredView(source, R.id.collection_add_folder_ok, "field 'collectionAddFolderOk' and method 'onTabClick'");
    target.collectionAddFolderOk = Utils.castView(view, R.id.collection_add_folder_ok, "field 'collectionAddFolderOk'", Button.class);
    collectionAddFolderOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // These seven selected images have ids that match the seven face names; they are bound as
    // fields only and receive no clicks.
    target.collection_add_folder_selected1_img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_selected1_img, "field 'collection_add_folder_selected1_img'", ImageView.class);
    target.collection_add_folder_selected2_img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_selected2_img, "field 'collection_add_folder_selected2_img'", ImageView.class);
    target.collection_add_folder_selected3_img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_selected3_img, "field 'collection_add_folder_selected3_img'", ImageView.class);
    target.collection_add_folder_selected4_img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_selected4_img, "field 'collection_add_folder_selected4_img'", ImageView.class);
    target.collection_add_folder_selected5_img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_selected5_img, "field 'collection_add_folder_selected5_img'", ImageView.class);
    target.collection_add_folder_selected6_img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_selected6_img, "field 'collection_add_folder_selected6_img'", ImageView.class);
    target.collection_add_folder_selected_old_img = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_selected_old_img, "field 'collection_add_folder_selected_old_img'", ImageView.class);
    // The grid holding the faces is bound under the id spelled "face_ayout", and the field and id
    // names must stay in step with the layout resource.
    target.collection_add_folder_face_ayout = Utils.findRequiredViewAsType(source, R.id.collection_add_folder_face_ayout, "field 'collection_add_folder_face_ayout'", GridLayout.class);
    // The title image is bound for clicks only, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onTabClick'");
    titleIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAddFolderActivity target = this.target;
    // A repeated unbind throws here rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first ensures the binding stops holding the activity even though the
    // field resets below still use the local copy.
    this.target = null;

    // All 24 activity fields set in the constructor are reset here, including the ones whose views
    // also had listeners.
    target.collectionAddFolderName = null;
    target.collectionAddFolderFace1Layout = null;
    target.collectionAddFolderFace1Img = null;
    target.collectionAddFolderFace2Layout = null;
    target.collectionAddFolderFace2Img = null;
    target.collectionAddFolderFace3Layout = null;
    target.collectionAddFolderFace3Img = null;
    target.collectionAddFolderFace4Layout = null;
    target.collectionAddFolderFace4Img = null;
    target.collectionAddFolderFace5Layout = null;
    target.collectionAddFolderFace5Img = null;
    target.collectionAddFolderFace6Layout = null;
    target.collectionAddFolderFace6Img = null;
    target.collectionAddFolderFaceOldLayout = null;
    target.collectionAddFolderFaceOldImg = null;
    target.collectionAddFolderOk = null;
    target.collection_add_folder_selected1_img = null;
    target.collection_add_folder_selected2_img = null;
    target.collection_add_folder_selected3_img = null;
    target.collection_add_folder_selected4_img = null;
    target.collection_add_folder_selected5_img = null;
    target.collection_add_folder_selected6_img = null;
    target.collection_add_folder_selected_old_img = null;
    target.collection_add_folder_face_ayout = null;

    // Every listener captures the activity, so removing them from the nine stored views releases
    // that reference before the views themselves are dropped.
    collectionAddFolderFace1LayoutView.setOnClickListener(null);
    collectionAddFolderFace1LayoutView = null;
    collectionAddFolderFace2LayoutView.setOnClickListener(null);
    collectionAddFolderFace2LayoutView = null;
    collectionAddFolderFace3LayoutView.setOnClickListener(null);
    collectionAddFolderFace3LayoutView = null;
    collectionAddFolderFace4LayoutView.setOnClickListener(null);
    collectionAddFolderFace4LayoutView = null;
    collectionAddFolderFace5LayoutView.setOnClickListener(null);
    collectionAddFolderFace5LayoutView = null;
    collectionAddFolderFace6LayoutView.setOnClickListener(null);
    collectionAddFolderFace6LayoutView = null;
    collectionAddFolderFaceOldLayoutView.setOnClickListener(null);
    collectionAddFolderFaceOldLayoutView = null;
    collectionAddFolderOkView.setOnClickListener(null);
    collectionAddFolderOkView = null;
    titleIv1View.setOnClickListener(null);
    titleIv1View = null;
  }
}
