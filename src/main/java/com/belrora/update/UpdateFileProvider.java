/*
 * Empty FileProvider subclass giving this package its own provider class.
 */
package com.belrora.update;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
