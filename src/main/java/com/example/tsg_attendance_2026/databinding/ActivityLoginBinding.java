/*
 * Binds the login layout by exposing its RelativeLayout root and eight named child views as typed
 * fields. Both inflate overloads end in bind, which looks up each child by ID and builds an
 * instance only when all eight are found. Holders of a binding therefore never need null checks on
 * its fields.
 */
package com.example.tsg_attendance_2026.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tsg_attendance_2026.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Set only by the private constructor, whose single caller is bind after every lookup
     * succeeded, so no field of a built binding is null.
     */
    public final Button btn;
    public final ImageView imglogo;
    public final LinearLayout laypw;
    public final LinearLayout layun;
    public final TextView lblhead;
    public final ProgressBar loading;
    private final RelativeLayout rootView;
    public final EditText txtpw;
    public final EditText txtun;

    private ActivityLoginBinding(RelativeLayout rootView, Button btn, ImageView imglogo, LinearLayout laypw, LinearLayout layun, TextView lblhead, ProgressBar loading, EditText txtpw, EditText txtun) {
        this.rootView = rootView;
        this.btn = btn;
        this.imglogo = imglogo;
        this.laypw = laypw;
        this.layun = layun;
        this.lblhead = lblhead;
        this.loading = loading;
        this.txtpw = txtpw;
        this.txtun = txtun;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflated layout, not parent, is returned and handed
        // to bind, while a non-null parent still supplies its LayoutParams; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View view) {
        // viewId is updated before each lookup, so on failure it names the first missing view in
        // this order: with txtpw absent, the message names R.id.txtpw even if txtun is also
        // missing.
        int viewId = R.id.btn;
        Button btn = (Button) ViewBindings.findChildViewById(view, R.id.btn);
        if (btn != null) {
            viewId = R.id.imglogo;
            ImageView imglogo = (ImageView) ViewBindings.findChildViewById(view, R.id.imglogo);
            if (imglogo != null) {
                viewId = R.id.laypw;
                LinearLayout laypw = (LinearLayout) ViewBindings.findChildViewById(view, R.id.laypw);
                if (laypw != null) {
                    viewId = R.id.layun;
                    LinearLayout layun = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layun);
                    if (layun != null) {
                        viewId = R.id.lblhead;
                        TextView lblhead = (TextView) ViewBindings.findChildViewById(view, R.id.lblhead);
                        if (lblhead != null) {
                            viewId = R.id.loading;
                            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
                            if (loading != null) {
                                viewId = R.id.txtpw;
                                EditText txtpw = (EditText) ViewBindings.findChildViewById(view, R.id.txtpw);
                                if (txtpw != null) {
                                    viewId = R.id.txtun;
                                    EditText txtun = (EditText) ViewBindings.findChildViewById(view, R.id.txtun);
                                    if (txtun != null) {
                                        // The root must be a RelativeLayout, else this cast throws
                                        // ClassCastException even though all eight lookups passed.
                                        return new ActivityLoginBinding((RelativeLayout) view, btn, imglogo, laypw, layun, lblhead, loading, txtpw, txtun);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
