/*
 * Connects LocalFragment to its layout through ButterKnife. bind looks up seven views by id in the
 * source, stores the rl_local_cate view into the fragment's localCate field, and gives each of the
 * seven a click listener that calls the fragment method of the same name. Each view is also kept
 * in an InnerUnbinder. That unbinder is returned so the caller can later remove the listeners and
 * the field reference.
 */
package com.dorravan.shopclient.local.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class LocalFragment$$ViewBinder<T extends LocalFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each view can be recorded in it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the source; the text names the field and
        // method and is used in that error.
        view = finder.findRequiredView(source, R.id.rl_local_cate, "field 'localCate' and method 'cate'");
        // Only this view is also stored on the fragment; the other six are wired for clicks alone.
        target.localCate = (RelativeLayout) finder.castView(view, R.id.rl_local_cate, "field 'localCate'");
        unbinder.cateView = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the reset it
        // posts to the main thread runs, then calls doClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cate(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_local_action, "method 'action'");
        unbinder.actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_local_education, "method 'education'");
        unbinder.educationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.education(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_local_parental, "method 'parental'");
        unbinder.parentalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.parental(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_local_tutor, "method 'tutor'");
        unbinder.tutorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tutor(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_local_travel, "method 'travel'");
        unbinder.travelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.travel(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_local_recreation, "method 'recreation'");
        unbinder.recreationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recreation(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass, for example one
     * whose unbind(T) clears further bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /** Keeps the bound views so their click listeners can be cleared on unbind. */
    protected static class InnerUnbinder<T extends LocalFragment> implements Unbinder {
        private T target;

        View cateView;
        View actionView;
        View educationView;
        View parentalView;
        View tutorView;
        View travelView;
        View recreationView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Reverses bind: removes each listener recorded during binding and drops the localCate
         * reference so the fragment no longer holds the view.
         */
        protected void unbind(T target) {
            cateView.setOnClickListener(null);
            target.localCate = null;

            actionView.setOnClickListener(null);
            educationView.setOnClickListener(null);
            parentalView.setOnClickListener(null);
            tutorView.setOnClickListener(null);
            travelView.setOnClickListener(null);
            recreationView.setOnClickListener(null);
        }
    }
}
