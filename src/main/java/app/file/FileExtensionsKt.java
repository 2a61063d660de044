package app.file;

import java.io.File;

import runtime.Intrinsics;
import strings.StringsKt;

class FileExtensionsKt extends FileFunctions
{
    // Part of the file's name after its last dot, "" when there is none.
    public static String fileExtension(File file) {
        Intrinsics.checkParameterNotNull(file, "<this>");
        String name = file.getName();
        Intrinsics.checkValueNotNull(name, "name");
        // Only the last dot counts: "a.tar.gz" gives "gz" and "a." gives "".
        return StringsKt.substringAfterLast(name, '.', "");
    }
}
