package app.file;

import java.io.File;

/**
 * Public entry point that forwards to FileExtensionsKt.fileExtension.
 */
public final class FileExtensions extends FileExtensionsKt
{
    public static String fileExtension(File file) {
        return FileExtensionsKt.fileExtension(file);
    }
}
