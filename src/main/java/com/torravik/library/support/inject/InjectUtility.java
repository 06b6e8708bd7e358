package com.torravik.library.support.inject;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the ViewInject fields of an owner, walking up its class chain.
 */
public final class InjectUtility {

    private InjectUtility() {
    }

    /** A missing id leaves the field null. */
    public static void initInjectedView(Object owner, View root) {
        Class<?> clazz = owner.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(owner, root.findViewById(inject.id()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field.getName(), e);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
