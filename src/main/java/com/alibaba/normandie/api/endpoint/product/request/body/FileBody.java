/*
 * Reads the whole file into memory on every serialize() call, so the body reflects the file at
 * send time; read failures become UncheckedIOException because serialize declares no checked
 * exceptions.
 */
package com.alibaba.normandie.api.endpoint.product.request.body;

import com.alibaba.normandie.api.core.request.body.PostBodyInterface;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Sends a file's bytes as the raw POST body.
 */
public class FileBody implements PostBodyInterface {
	private File file;

	public FileBody(File file) {
		this.file = file;
	}

	@Override
	public byte[] serialize() {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
