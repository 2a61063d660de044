package app.file;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileExtensions
{
    // Part of the file's name after its last dot, "" when there is none.
    public static String fileExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // Only the last dot counts: "a.tar.gz" gives "gz" and "a." gives "".
        return StringsKt.substringAfterLast(name, '.', "");
    }
}
