/*
 * Empty Serializable type in the image package with no fields or behaviour of its own.
 */
package com.lanvalor.wuche_shipper.image;

import java.io.Serializable;

public class ImageBean implements Serializable {
}
