/*
 * Maps an inflated layout's resource id to the data binding class for that layout. A static table
 * turns each of nine layout ids into a small internal code. getDataBinder switches on that code,
 * checks that the root view's tag names the matching layout, and constructs the binding. Unknown
 * layout ids yield null, while a mapped layout with a missing or wrong tag throws.
 * collectDependencies lists the base-adapters library mapper as this mapper's dependency.
 */
package app.di;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;

import app.databinding.AddEventBindingImpl;
import app.databinding.EventItemBindingImpl;
import app.databinding.FragmentDownloadFromFileBindingImpl;
import app.databinding.FragmentEditEventBindingImpl;
import app.databinding.FragmentEventDetailsBindingImpl;
import app.databinding.FragmentEventListBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityEventWidgetConfigureBindingImpl;
import app.databinding.FragmentUploadToFileBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Codes must stay above 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as an unmapped layout.
   */
  private static final int LAYOUT_ACTIVITYEVENTWIDGETCONFIGURE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_EVENTLISTITEM = 3;

  private static final int LAYOUT_FRAGMENTADDEVENT = 4;

  private static final int LAYOUT_FRAGMENTDOWNLOADFROMFILE = 5;

  private static final int LAYOUT_FRAGMENTEDITEVENT = 6;

  private static final int LAYOUT_FRAGMENTEVENTDETAILS = 7;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 8;

  private static final int LAYOUT_FRAGMENTUPLOADTOFILE = 9;

  /**
   * Capacity 9 matches the nine entries put in the static block. Adding a layout needs a code
   * constant, an entry here and a case in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_widget_configure, LAYOUT_ACTIVITYEVENTWIDGETCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_list_item, LAYOUT_EVENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_event, LAYOUT_FRAGMENTADDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_from_file, LAYOUT_FRAGMENTDOWNLOADFROMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_event, LAYOUT_FRAGMENTEDITEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_details, LAYOUT_FRAGMENTEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_to_file, LAYOUT_FRAGMENTUPLOADTOFILE);
  }

  /**
   * Example: for R.layout.fragment_edit_event the table gives 6. A root tag of
   * "layout/fragment_edit_event_0" then yields FragmentEditEventBindingImpl, and any other tag
   * throws IllegalArgumentException. A layout id absent from the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Tags are checked only for mapped layouts, so an untagged view from an unmapped layout
      // still returns null rather than throwing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. A tag belonging to another layout,
      // even one in this table, throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEVENTWIDGETCONFIGURE: {
          if ("layout/activity_event_widget_configure_0".equals(tag)) {
            // Not every binding class name follows its layout's name, so keep each pairing when
            // renaming a layout or binding.
            return new ActivityEventWidgetConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_widget_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTLISTITEM: {
          if ("layout/event_list_item_0".equals(tag)) {
            return new EventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEVENT: {
          if ("layout/fragment_add_event_0".equals(tag)) {
            return new AddEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADFROMFILE: {
          if ("layout/fragment_download_from_file_0".equals(tag)) {
            return new FragmentDownloadFromFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_from_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEVENT: {
          if ("layout/fragment_edit_event_0".equals(tag)) {
            return new FragmentEditEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAILS: {
          if ("layout/fragment_event_details_0".equals(tag)) {
            return new FragmentEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if ("layout/fragment_event_list_0".equals(tag)) {
            return new FragmentEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADTOFILE: {
          if ("layout/fragment_upload_to_file_0".equals(tag)) {
            return new FragmentUploadToFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_to_file is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null in every case. A null or empty array returns before any lookup, and for a mapped
   * layout it first throws RuntimeException when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The list holds exactly one mapper, the data binding base-adapters one.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
