// Stand-in for the xUtils library (org.xutils): a small replacement written for this project.
// Only view injection: @ContentView, @ViewInject and @Event (click listeners).
package org.xutils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class x {

    private static final ViewInjector viewInjector = new ViewInjector();

    private x() {
    }

    public static ViewInjector view() {
        return viewInjector;
    }

    public static final class ViewInjector {

        /** Sets the activity's @ContentView layout, then fills its fields and binds its events. */
        public void inject(Activity activity) {
            int layoutId = findContentView(activity.getClass());
            if (layoutId != 0) {
                activity.setContentView(layoutId);
            }
            injectObject(activity, activity.getWindow().getDecorView());
        }

        /** Inflates the fragment's @ContentView layout, fills its fields, binds its events and returns the view. */
        public View inject(Object fragment, LayoutInflater inflater, ViewGroup container) {
            int layoutId = findContentView(fragment.getClass());
            if (layoutId == 0) {
                return null;
            }
            View view = inflater.inflate(layoutId, container, false);
            injectObject(fragment, view);
            return view;
        }

        private static boolean isOwnClass(Class<?> c) {
            String name = c.getName();
            return !(name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java."));
        }

        private static int findContentView(Class<?> c) {
            for (; c != null && isOwnClass(c); c = c.getSuperclass()) {
                ContentView contentView = c.getAnnotation(ContentView.class);
                if (contentView != null) {
                    return contentView.value();
                }
            }
            return 0;
        }

        private static void injectObject(final Object handler, View root) {
            for (Class<?> c = handler.getClass(); c != null && isOwnClass(c); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    ViewInject viewInject = field.getAnnotation(ViewInject.class);
                    if (viewInject == null) {
                        continue;
                    }
                    View view = root.findViewById(viewInject.value());
                    if (view != null) {
                        try {
                            field.setAccessible(true);
                            field.set(handler, view);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                for (final Method method : c.getDeclaredMethods()) {
                    Event event = method.getAnnotation(Event.class);
                    if (event == null) {
                        continue;
                    }
                    method.setAccessible(true);
                    for (int id : event.value()) {
                        View view = root.findViewById(id);
                        if (view == null) {
                            continue;
                        }
                        // Every @Event here becomes a click listener, whereas xUtils' @Event can
                        // also name other listener types and methods.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    method.invoke(handler, v);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
