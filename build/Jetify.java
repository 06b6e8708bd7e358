/*
 * Copies a jar entry by entry, rewriting class names inside each .class file from old
 * support-library prefixes to their new packages with an ASM remapper; all other entries are
 * copied byte for byte. The first argument is the input jar and the second is the output jar.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites a library jar built against the old Android support library to the AndroidX classes on the
 * class path (what the Android build's Jetifier does). Run by prepare.sh: java -cp asm.jar:asm-commons.jar
 * build/Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * The first matching prefix wins, so narrower entries must precede broader ones: ViewPager
     * sits above android/support/v4/view/, so android/support/v4/view/ViewPager$1 becomes
     * androidx/viewpager/widget/ViewPager$1.
     */
    private static final String[][] PREFIXES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] p : PREFIXES) {
                    // Only the prefix is swapped and the rest of the name is kept, e.g.
                    // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                    if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0 recompute neither frames nor maximum stack sizes; the values already
                    // read are written back.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // Only the name is carried over, so size, time and other metadata of the input
                // entry are not copied.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
