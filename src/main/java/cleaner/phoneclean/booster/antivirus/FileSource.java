/*
 * Checks a file path and records the file's metadata. prepare() tests the path, that the file
 * exists, that it is not a directory and that its size is above zero, then fills the file, size
 * and sampled MD5 fields. verify() runs prepare() on the stored path and throws the reported
 * exception, and the getters read what prepare() filled.
 */
package cleaner.phoneclean.booster.antivirus;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class FileSource {

	public String path;
	public File file;
	public String md5;
	public long size;

	public FileSource(String path) {
		this.path = path;
	}

	/**
	 * Reports failure by returning the exception instead of throwing it, and null means success.
	 * Fields are set as each check passes, so file can be set even when a later check fails.
	 */
	public final FileNotFoundException prepare(String path) {
		try {
			if (TextUtils.isEmpty(path)) {
				return new FileNotFoundException("File path is null");
			}
			file = new File(path);
			if (!file.exists()) {
				return new FileNotFoundException("File not exists");
			}
			if (file.isDirectory()) {
				return new FileNotFoundException("File is dir");
			}
			size = FileSizeUtils.getFileSize(file);
			if (size <= 0) {
				return new FileNotFoundException("File size is 0");
			}
			md5 = FileHashUtils.sampledMd5(file, 5 * 1024 * 1024L, 3 * 1024 * 1024L,
					40 * 1024L);
			Logger.d("FileSource", "path = " + file.getAbsolutePath() + ", length ="
					+ file.length() + ", md5 = " + md5);
		} catch (Exception e) {
			// Any exception from sizing or hashing comes back as a FileNotFoundException that
			// carries only its message.
			return new FileNotFoundException(e.getMessage());
		}
		return null;
	}

	public long getSize() {
		return size;
	}

	public String getMd5() {
		return md5;
	}

	public void verify() throws FileNotFoundException {
		FileNotFoundException exception = prepare(path);
		if (exception != null) {
			throw exception;
		}
	}

	public File getFile() {
		return file;
	}

}
