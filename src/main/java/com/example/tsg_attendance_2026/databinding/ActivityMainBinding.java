/*
 * Holds typed references to the 34 named views of the main screen layout plus its ConstraintLayout
 * root: text labels, buttons, images, a DigitalClock, two progress bars, an osmdroid MapView, a
 * CameraX PreviewView, two RadioGroups with six RadioButtons and a Guideline. Both inflate
 * overloads funnel into bind, which walks a fixed chain of ID lookups and constructs the binding
 * only when every view is present, throwing otherwise. The class does no setup of its own: no
 * listeners, map configuration or camera preview are started here.
 */
package com.example.tsg_attendance_2026.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tsg_attendance_2026.R;

import org.osmdroid.views.MapView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Declared as TextView because that is the cast applied in bind; any TextView subclass placed
     * under this ID, a Button for instance, also passes that cast.
     */
    public final TextView btGetLoc;
    /**
     * Every field is final and assigned once in the private constructor, whose single caller is
     * bind after all 34 null checks pass, so no field is ever null on a constructed binding.
     */
    public final Button btnATakeNotice;
    public final Button btnUploadNotice;
    public final ImageView image;
    public final ImageView imageAlert;
    /**
     * Field names are camelCase forms of the layout IDs: this one comes from
     * R.id.image_capture_button, imageUploadButton from image_upload_button and verticalCenterline
     * from vertical_centerline; the other IDs already match their field names.
     */
    public final Button imageCaptureButton;
    public final Button imageUploadButton;
    public final ImageView imgin;
    public final ImageView imgout;
    /**
     * Typed as DigitalClock exactly; the cast in bind throws ClassCastException if the view under
     * this ID is of an unrelated type.
     */
    public final DigitalClock jam;
    public final TextView jamin;
    public final TextView jamout;
    public final TextView latTV;
    public final TextView lblcicyle;
    public final TextView lblname;
    public final TextView lblpegawai;
    public final TextView lblsubarea;
    /**
     * load2 and loading are two separate ProgressBar views with distinct IDs, and both are
     * required for binding to succeed.
     */
    public final ProgressBar load2;
    public final ProgressBar loading;
    public final TextView longTV;
    /**
     * Only the osmdroid MapView reference is stored; no tile source, zoom or lifecycle call is
     * made by this class.
     */
    public final MapView mapview;
    public final RadioButton radioCuti;
    public final RadioButton radioIzin;
    /**
     * radioJob and radioJob2 are separate RadioGroups; the six RadioButton fields are bound by
     * their own IDs rather than reached through a group, so a button is found by its ID wherever
     * it sits under the root.
     */
    public final RadioGroup radioJob;
    public final RadioGroup radioJob2;
    public final RadioButton radioOnsite;
    public final RadioButton radioSakit;
    public final RadioButton radioWFH;
    public final RadioButton radioWFO;
    /**
     * Private and returned through getRoot, typed as ConstraintLayout to match the cast in bind.
     */
    private final ConstraintLayout rootView;
    public final TextView textChoice;
    public final TextView tgl;
    public final EditText txrematt;
    /**
     * A Guideline is a View, so it is looked up and checked like the others even though it only
     * positions sibling views.
     */
    public final Guideline verticalCenterline;
    /**
     * Only the CameraX PreviewView reference is kept; this class starts no preview in it.
     */
    public final PreviewView viewFinder;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null.
     * The call in bind passes 35 arguments by position and many share a type, so adding or
     * removing a view means changing the same position in both places; a swap between two
     * TextViews would still compile.
     */
    private ActivityMainBinding(ConstraintLayout rootView, TextView btGetLoc, Button btnATakeNotice, Button btnUploadNotice, ImageView image, ImageView imageAlert, Button imageCaptureButton, Button imageUploadButton, ImageView imgin, ImageView imgout, DigitalClock jam, TextView jamin, TextView jamout, TextView latTV, TextView lblcicyle, TextView lblname, TextView lblpegawai, TextView lblsubarea, ProgressBar load2, ProgressBar loading, TextView longTV, MapView mapview, RadioButton radioCuti, RadioButton radioIzin, RadioGroup radioJob, RadioGroup radioJob2, RadioButton radioOnsite, RadioButton radioSakit, RadioButton radioWFH, RadioButton radioWFO, TextView textChoice, TextView tgl, EditText txrematt, Guideline verticalCenterline, PreviewView viewFinder) {
        this.rootView = rootView;
        this.btGetLoc = btGetLoc;
        this.btnATakeNotice = btnATakeNotice;
        this.btnUploadNotice = btnUploadNotice;
        this.image = image;
        this.imageAlert = imageAlert;
        this.imageCaptureButton = imageCaptureButton;
        this.imageUploadButton = imageUploadButton;
        this.imgin = imgin;
        this.imgout = imgout;
        this.jam = jam;
        this.jamin = jamin;
        this.jamout = jamout;
        this.latTV = latTV;
        this.lblcicyle = lblcicyle;
        this.lblname = lblname;
        this.lblpegawai = lblpegawai;
        this.lblsubarea = lblsubarea;
        this.load2 = load2;
        this.loading = loading;
        this.longTV = longTV;
        this.mapview = mapview;
        this.radioCuti = radioCuti;
        this.radioIzin = radioIzin;
        this.radioJob = radioJob;
        this.radioJob2 = radioJob2;
        this.radioOnsite = radioOnsite;
        this.radioSakit = radioSakit;
        this.radioWFH = radioWFH;
        this.radioWFO = radioWFO;
        this.textChoice = textChoice;
        this.tgl = tgl;
        this.txrematt = txrematt;
        this.verticalCenterline = verticalCenterline;
        this.viewFinder = viewFinder;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflating with no parent and no attachment; the returned root then carries no
     * LayoutParams from a parent and must be added to a window or container by the caller.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root rather than the parent,
        // which bind needs as its starting view; a non-null parent still shapes the root's
        // LayoutParams. A true attachToParent with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a view turns out to be missing the
            // exception is thrown with the root already inside parent.
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so lookups are confined to this layout's
        // own views even when parent holds other views with the same IDs.
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        // viewId always holds the ID of the lookup in progress, so at the throw below it names the
        // first view that came back null; views later in the chain are never checked once one
        // fails.
        int viewId = R.id.btGetLoc;
        // A missing ID yields null and ends the chain, while a view that exists but has an
        // incompatible class makes the cast throw ClassCastException, which does not become the
        // missing-view message.
        TextView btGetLoc = (TextView) ViewBindings.findChildViewById(view, R.id.btGetLoc);
        if (btGetLoc != null) {
            viewId = R.id.btnATakeNotice;
            Button btnATakeNotice = (Button) ViewBindings.findChildViewById(view, R.id.btnATakeNotice);
            if (btnATakeNotice != null) {
                viewId = R.id.btnUploadNotice;
                Button btnUploadNotice = (Button) ViewBindings.findChildViewById(view, R.id.btnUploadNotice);
                if (btnUploadNotice != null) {
                    viewId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (image != null) {
                        viewId = R.id.imageAlert;
                        ImageView imageAlert = (ImageView) ViewBindings.findChildViewById(view, R.id.imageAlert);
                        if (imageAlert != null) {
                            viewId = R.id.image_capture_button;
                            // The resource ID keeps its underscore form while the local variable
                            // and field use camelCase.
                            Button imageCaptureButton = (Button) ViewBindings.findChildViewById(view, R.id.image_capture_button);
                            if (imageCaptureButton != null) {
                                viewId = R.id.image_upload_button;
                                Button imageUploadButton = (Button) ViewBindings.findChildViewById(view, R.id.image_upload_button);
                                if (imageUploadButton != null) {
                                    viewId = R.id.imgin;
                                    ImageView imgin = (ImageView) ViewBindings.findChildViewById(view, R.id.imgin);
                                    if (imgin != null) {
                                        viewId = R.id.imgout;
                                        ImageView imgout = (ImageView) ViewBindings.findChildViewById(view, R.id.imgout);
                                        if (imgout != null) {
                                            viewId = R.id.jam;
                                            DigitalClock jam = (DigitalClock) ViewBindings.findChildViewById(view, R.id.jam);
                                            if (jam != null) {
                                                viewId = R.id.jamin;
                                                TextView jamin = (TextView) ViewBindings.findChildViewById(view, R.id.jamin);
                                                if (jamin != null) {
                                                    viewId = R.id.jamout;
                                                    TextView jamout = (TextView) ViewBindings.findChildViewById(view, R.id.jamout);
                                                    if (jamout != null) {
                                                        viewId = R.id.latTV;
                                                        TextView latTV = (TextView) ViewBindings.findChildViewById(view, R.id.latTV);
                                                        if (latTV != null) {
                                                            viewId = R.id.lblcicyle;
                                                            TextView lblcicyle = (TextView) ViewBindings.findChildViewById(view, R.id.lblcicyle);
                                                            if (lblcicyle != null) {
                                                                viewId = R.id.lblname;
                                                                TextView lblname = (TextView) ViewBindings.findChildViewById(view, R.id.lblname);
                                                                if (lblname != null) {
                                                                    viewId = R.id.lblpegawai;
                                                                    TextView lblpegawai = (TextView) ViewBindings.findChildViewById(view, R.id.lblpegawai);
                                                                    if (lblpegawai != null) {
                                                                        viewId = R.id.lblsubarea;
                                                                        TextView lblsubarea = (TextView) ViewBindings.findChildViewById(view, R.id.lblsubarea);
                                                                        if (lblsubarea != null) {
                                                                            viewId = R.id.load2;
                                                                            ProgressBar load2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.load2);
                                                                            if (load2 != null) {
                                                                                viewId = R.id.loading;
                                                                                // R.id.loading is one int shared with the login
                                                                                // layout's progress bar; each binding resolves it
                                                                                // against its own root, so the two layouts do not
                                                                                // interfere.
                                                                                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
                                                                                if (loading != null) {
                                                                                    viewId = R.id.longTV;
                                                                                    TextView longTV = (TextView) ViewBindings.findChildViewById(view, R.id.longTV);
                                                                                    if (longTV != null) {
                                                                                        viewId = R.id.mapview;
                                                                                        MapView mapview = (MapView) ViewBindings.findChildViewById(view, R.id.mapview);
                                                                                        if (mapview != null) {
                                                                                            viewId = R.id.radioCuti;
                                                                                            RadioButton radioCuti = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioCuti);
                                                                                            if (radioCuti != null) {
                                                                                                viewId = R.id.radioIzin;
                                                                                                RadioButton radioIzin = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioIzin);
                                                                                                if (radioIzin != null) {
                                                                                                    viewId = R.id.radioJob;
                                                                                                    // The chain follows alphabetic field order, not
                                                                                                    // layout nesting, so the RadioGroups are checked
                                                                                                    // after radioCuti and radioIzin and before the other
                                                                                                    // four buttons; a missing radioJob is reported only
                                                                                                    // if both of those buttons were found.
                                                                                                    RadioGroup radioJob = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioJob);
                                                                                                    if (radioJob != null) {
                                                                                                        viewId = R.id.radioJob2;
                                                                                                        RadioGroup radioJob2 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioJob2);
                                                                                                        if (radioJob2 != null) {
                                                                                                            viewId = R.id.radioOnsite;
                                                                                                            RadioButton radioOnsite = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioOnsite);
                                                                                                            if (radioOnsite != null) {
                                                                                                                viewId = R.id.radioSakit;
                                                                                                                RadioButton radioSakit = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioSakit);
                                                                                                                if (radioSakit != null) {
                                                                                                                    viewId = R.id.radioWFH;
                                                                                                                    RadioButton radioWFH = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioWFH);
                                                                                                                    if (radioWFH != null) {
                                                                                                                        viewId = R.id.radioWFO;
                                                                                                                        RadioButton radioWFO = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioWFO);
                                                                                                                        if (radioWFO != null) {
                                                                                                                            viewId = R.id.textChoice;
                                                                                                                            TextView textChoice = (TextView) ViewBindings.findChildViewById(view, R.id.textChoice);
                                                                                                                            if (textChoice != null) {
                                                                                                                                viewId = R.id.tgl;
                                                                                                                                TextView tgl = (TextView) ViewBindings.findChildViewById(view, R.id.tgl);
                                                                                                                                if (tgl != null) {
                                                                                                                                    viewId = R.id.txrematt;
                                                                                                                                    EditText txrematt = (EditText) ViewBindings.findChildViewById(view, R.id.txrematt);
                                                                                                                                    if (txrematt != null) {
                                                                                                                                        viewId = R.id.vertical_centerline;
                                                                                                                                        // A missing Guideline aborts binding just as a
                                                                                                                                        // missing interactive view would.
                                                                                                                                        Guideline verticalCenterline = (Guideline) ViewBindings.findChildViewById(view, R.id.vertical_centerline);
                                                                                                                                        if (verticalCenterline != null) {
                                                                                                                                            viewId = R.id.viewFinder;
                                                                                                                                            // viewFinder is the last lookup; if it alone is
                                                                                                                                            // missing, all 33 earlier lookups succeed before the
                                                                                                                                            // throw.
                                                                                                                                            PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                                                                                                                                            if (viewFinder != null) {
                                                                                                                                                // Reached only when all 34 lookups succeeded. The
                                                                                                                                                // root is cast to ConstraintLayout, so a layout
                                                                                                                                                // whose top view is of another type throws
                                                                                                                                                // ClassCastException here even though every child
                                                                                                                                                // was found.
                                                                                                                                                return new ActivityMainBinding((ConstraintLayout) view, btGetLoc, btnATakeNotice, btnUploadNotice, image, imageAlert, imageCaptureButton, imageUploadButton, imgin, imgout, jam, jamin, jamout, latTV, lblcicyle, lblname, lblpegawai, lblsubarea, load2, loading, longTV, mapview, radioCuti, radioIzin, radioJob, radioJob2, radioOnsite, radioSakit, radioWFH, radioWFO, textChoice, tgl, txrematt, verticalCenterline, viewFinder);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs on the first null. For example, if tgl is
        // missing but everything before it in the chain is present, viewId is R.id.tgl and
        // getResourceName turns it into a package:type/entry name ending in id/tgl, appended to
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
