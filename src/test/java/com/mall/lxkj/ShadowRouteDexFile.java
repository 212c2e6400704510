/*
 * Shadows DexFile under Robolectric so that ARouter's route lookup never opens a real dex file and
 * still finds the generated route classes. The constructor and close do nothing. entries() gathers
 * class names from the routes package in each class-path root, whether a folder or a jar. Only
 * classes directly in that package are kept, converted to dotted names, deduplicated and kept in
 * first-seen order.
 */
package com.mall.lxkj;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Collections;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Lets ARouter's start-up scan (ClassUtils.getFileNameByPackageName, which opens the app's dex
 * files) see the route classes on the JVM class path instead.
 */
@Implements(DexFile.class)
public class ShadowRouteDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        LinkedHashSet<String> names = new LinkedHashSet<>(); // the sandbox class loader may report a folder twice
        // getResources yields every class-path root that holds the routes package, so both folder
        // and jar roots are visited.
        Enumeration<URL> roots = ShadowRouteDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                if (files == null) continue;
                for (File f : files) {
                    // Only direct .class files are taken; the six characters of ".class" are cut
                    // off to form the class name.
                    if (f.getName().endsWith(".class")) {
                        names.add(ROUTES.replace('/', '.') + "." + f.getName().substring(0, f.getName().length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    // Rejecting any further '/' after the package prefix keeps classes in
                    // sub-packages out, matching the folder branch, which lists one level only.
                    if (n.startsWith(ROUTES + "/") && n.endsWith(".class") && n.indexOf('/', ROUTES.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
