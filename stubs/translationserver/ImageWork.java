/**
 * Part of the translation server stand-in: picture cleaning by simple pixel work. The paper's
 * colour around each pixel is estimated on a coarse grid (each cell's brightest pixels, then a
 * maximum/minimum closing and a blur); shadow removal divides it out, handwriting removal paints
 * blue or red ink and faint strokes with it.
 */
package translationserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

final class ImageWork {

    /** Size of the coarse grid the paper's colour is estimated on, along the longer side. */
    private static final int GRID = 128;

    private ImageWork() {
    }

    static BufferedImage read(byte[] data) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            throw new TranslationServer.Failure(400, "not a picture");
        }
        return image;
    }

    static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Shadows lighten: each channel is divided by the local paper colour. */
    static BufferedImage removeShadow(BufferedImage src) {
        return withPaper(src, (c, p) -> rgb(divide(c >> 16, p >> 16), divide(c >> 8, p >> 8), divide(c, p)));
    }

    /**
     * Blue or red ink, and strokes lighter than 60% of the paper, take the local paper colour;
     * dark print stays.
     */
    static BufferedImage removeHandwriting(BufferedImage src) {
        return withPaper(src, (c, p) -> {
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            boolean blue = b - Math.max(r, g) > 30 && b - r > 40;
            boolean red = r - Math.max(g, b) > 50;
            boolean faint = luma(c) > 0.6 * luma(p);
            return blue || red || faint ? p : c & 0xffffff;
        });
    }

    /** Each pixel's new colour from its colour and the local paper colour. */
    private static BufferedImage withPaper(BufferedImage src, IntBinaryOperator pixelAndPaper) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = src.getRGB(0, 0, w, h, null, 0, w);
        Background bg = new Background(pixels, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = pixelAndPaper.applyAsInt(pixels[y * w + x], bg.at(x, y));
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, pixels, 0, w);
        return out;
    }

    private static int divide(int channel, int paper) {
        int c = channel & 0xff, p = Math.max(1, paper & 0xff);
        return Math.min(255, c * 255 / p);
    }

    private static double luma(int c) {
        return 0.299 * ((c >> 16) & 0xff) + 0.587 * ((c >> 8) & 0xff) + 0.114 * (c & 0xff);
    }

    private static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    /** The paper's colour on a coarse grid, read back with bilinear interpolation. */
    private static final class Background {
        private static final int MAX = 0, MIN = 1, MEAN = 2;
        private final int cell, gw, gh;
        private final int[][] grid = new int[3][];

        Background(int[] pixels, int w, int h) {
            cell = Math.max(1, (Math.max(w, h) + GRID - 1) / GRID);
            gw = (w + cell - 1) / cell;
            gh = (h + cell - 1) / cell;
            for (int ch = 0; ch < 3; ch++) {
                grid[ch] = new int[gw * gh];
            }
            // Mean colour of each cell's brightest quarter (not its brightest pixel, which is often
            // noise or ringing next to strokes): paper shows through between the strokes.
            int[] histogram = new int[256];
            for (int cy = 0; cy < gh; cy++) {
                for (int cx = 0; cx < gw; cx++) {
                    int x0 = cx * cell, x1 = Math.min(w, x0 + cell), y0 = cy * cell, y1 = Math.min(h, y0 + cell);
                    Arrays.fill(histogram, 0);
                    for (int y = y0; y < y1; y++) {
                        for (int x = x0; x < x1; x++) {
                            histogram[(int) luma(pixels[y * w + x])]++;
                        }
                    }
                    int threshold = 255, above = histogram[255];
                    while (threshold > 0 && above < (x1 - x0) * (y1 - y0) / 4 + 1) {
                        above += histogram[--threshold];
                    }
                    long[] sum = new long[3];
                    int n = 0;
                    for (int y = y0; y < y1; y++) {
                        for (int x = x0; x < x1; x++) {
                            int c = pixels[y * w + x];
                            if ((int) luma(c) >= threshold) {
                                sum[0] += (c >> 16) & 0xff;
                                sum[1] += (c >> 8) & 0xff;
                                sum[2] += c & 0xff;
                                n++;
                            }
                        }
                    }
                    for (int ch = 0; ch < 3; ch++) {
                        grid[ch][cy * gw + cx] = (int) (sum[ch] / n);
                    }
                }
            }
            for (int ch = 0; ch < 3; ch++) {
                // A closing (maximum, then minimum) fills in bold print and large letters while
                // keeping the shading's slope; the blur smooths the cells' edges.
                grid[ch] = filter(filter(grid[ch], 2, MAX), 2, MIN);
                grid[ch] = filter(filter(grid[ch], 2, MEAN), 2, MEAN);
            }
        }

        /** Separable maximum, minimum or box mean over a square of the given radius. */
        private int[] filter(int[] in, int radius, int mode) {
            int[] tmp = new int[in.length];
            int[] out = new int[in.length];
            for (int pass = 0; pass < 2; pass++) {
                int[] from = pass == 0 ? in : tmp;
                int[] to = pass == 0 ? tmp : out;
                for (int y = 0; y < gh; y++) {
                    for (int x = 0; x < gw; x++) {
                        int acc = mode == MIN ? 255 : 0, n = 0;
                        for (int d = -radius; d <= radius; d++) {
                            int xx = pass == 0 ? x + d : x, yy = pass == 0 ? y : y + d;
                            if (xx < 0 || yy < 0 || xx >= gw || yy >= gh) {
                                continue;
                            }
                            int v = from[yy * gw + xx];
                            acc = mode == MAX ? Math.max(acc, v) : mode == MIN ? Math.min(acc, v) : acc + v;
                            n++;
                        }
                        to[y * gw + x] = mode == MEAN ? acc / n : acc;
                    }
                }
            }
            return out;
        }

        int at(int x, int y) {
            double gx = Math.max(0, Math.min(gw - 1, (x + 0.5) / cell - 0.5));
            double gy = Math.max(0, Math.min(gh - 1, (y + 0.5) / cell - 0.5));
            int x0 = (int) gx, y0 = (int) gy;
            int x1 = Math.min(gw - 1, x0 + 1), y1 = Math.min(gh - 1, y0 + 1);
            double fx = gx - x0, fy = gy - y0;
            int result = 0;
            for (int ch = 0; ch < 3; ch++) {
                int[] g = grid[ch];
                double top = g[y0 * gw + x0] * (1 - fx) + g[y0 * gw + x1] * fx;
                double bottom = g[y1 * gw + x0] * (1 - fx) + g[y1 * gw + x1] * fx;
                result = (result << 8) | (int) Math.round(top * (1 - fy) + bottom * fy);
            }
            return result;
        }
    }
}
