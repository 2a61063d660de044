package app.file;

/**
 * Base of the file helpers; FileExtensionsKt builds on it.
 */
class FileFunctions
{
}
