// Stand-in for the Melderel checkout SDK (no registry serves it): the SDK's checkout screen, of
// which the app only touches binding.viewPager (app/app/click/ClickDispatcher.kt, kind 0, turns
// its pages). It takes no payment.
package com.melderel.checkout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class CheckOutActivity extends AppCompatActivity {
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(new ViewPager(this));
        setContentView(binding.viewPager);
    }

    /** The views of the checkout screen that are used: its page pager. */
    public static class Binding {
        public final ViewPager viewPager;

        public Binding(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }
}
