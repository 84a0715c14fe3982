// Replacement for the save restorer, which no registry serves: unpacks assets/save.zip, if the
// app bundles one, into its data folder, keeping each file already there.
package com.savegame;

import android.content.Context;

import java.io.*;
import java.util.zip.*;

public class SavesRestoring {
    public static void DoSmth(Context context) {
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open("save.zip"))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(context.getApplicationInfo().dataDir, entry.getName());
                if (entry.isDirectory() || file.exists())
                    continue;
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    zip.transferTo(out);
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
