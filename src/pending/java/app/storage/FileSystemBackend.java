/*
 * Interface for the file operations the storage code needs: opening c0_2 sources and u_2 sinks,
 * checking existence and size, deleting single files or whole trees, and atomic moves.
 */
package app.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.c0_2;
import okio.u_2;

import org.jetbrains.annotations.NotNull;

public interface FileSystemBackend {
	@NotNull
	c0_2 source(@NotNull File file) throws FileNotFoundException;

	@NotNull
	u_2 sink(@NotNull File file) throws FileNotFoundException;

	boolean exists(@NotNull File file);

	void delete(@NotNull File file) throws IOException;

	void atomicMove(@NotNull File source, @NotNull File target) throws IOException;

	void deleteRecursively(@NotNull File file) throws IOException;

	@NotNull
	c0_2 openSource(@NotNull File file) throws FileNotFoundException;

	long size(@NotNull File file);

	/**
	 * Interface fields are implicitly public static final, so this SystemFileSystem is one shared
	 * instance.
	 */
	@NotNull
	SystemFileSystem DEFAULT = new SystemFileSystem();
}
