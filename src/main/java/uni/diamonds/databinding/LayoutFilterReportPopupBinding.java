/*
 * Gives access to the filter popup's close icon, three text fields and two buttons, and provides
 * the factory methods that build the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_filter_report_popup, and every bind
 * overload ends in ViewDataBinding.bind with that id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * constructor, which assigns the final fields declared below it once each.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

/**
 * Binding for R.layout.layout_filter_report_popup.
 */
public abstract class LayoutFilterReportPopupBinding extends ViewDataBinding {

   /**
    * Parameters are in alphabetical field order. The three EditTexts share a type, so passing
    * etFromDate and etToDate in swapped positions would compile but cross the two date fields.
    */
   protected LayoutFilterReportPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.Button btnReset,
         android.widget.Button btnSearch,
         android.widget.EditText etCertificate,
         android.widget.EditText etFromDate,
         android.widget.EditText etToDate,
         android.widget.ImageView ivClose) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnReset = btnReset;
      this.btnSearch = btnSearch;
      this.etCertificate = etCertificate;
      this.etFromDate = etFromDate;
      this.etToDate = etToDate;
      this.ivClose = ivClose;
   }

   /**
    * Unlike the constructor parameters, the fields are declared after it; Java still requires each
    * final field to be set exactly once there.
    */
   public final android.widget.Button btnReset;

   public final android.widget.Button btnSearch;

   public final android.widget.EditText etCertificate;

   public final android.widget.EditText etFromDate;

   public final android.widget.EditText etToDate;

   public final android.widget.ImageView ivClose;

   @NonNull
   public static LayoutFilterReportPopupBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static LayoutFilterReportPopupBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the layout is added to root; with false, root only supplies layout
      // parameters.
      return ViewDataBinding.<LayoutFilterReportPopupBinding>inflateInternal(inflater, R.layout.layout_filter_report_popup, root, attachToRoot, component);
   }

   @NonNull
   public static LayoutFilterReportPopupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static LayoutFilterReportPopupBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // Inflates without a parent and without attaching; the caller adds the returned root.
      return ViewDataBinding.<LayoutFilterReportPopupBinding>inflateInternal(inflater, R.layout.layout_filter_report_popup, null, false, component);
   }

   public static LayoutFilterReportPopupBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutFilterReportPopupBinding bind(@NonNull View view, @Nullable Object component) {
      // Passes component before the view, as ViewDataBinding.bind expects, and casts the result to
      // this binding type.
      return (LayoutFilterReportPopupBinding)bind(component, view, R.layout.layout_filter_report_popup);
   }
}
