/*
 * Checks the count and image-classify choosers, each started by the host over MainActivity. A tap
 * on a type must open CameraActivity with the matching "file_Type" and "fileType_child" in its
 * "bundle" extra. The count test goes on through the shutter, the crop screen and
 * PhotoEditActivity to a saved record with the same codes. The classify test also checks which
 * rows show the hot badge.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.braredor.common.ui.ChooseImageClassifyTypeActivity;
import com.braredor.common.ui.count.CountTypeChooseActivity;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.PhotoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The count and image-classify choosers, started by the host, open the camera that takes the chosen type's scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooserTest {

    /**
     * startToMain first, so the agreement and the VIP offer are out of the way before the chooser
     * opens.
     */
    private static Host startChooser(Class<?> chooser) {
        Host host = AppTestSupport.startToMain();
        host.start(new Intent(AppTestSupport.context(), chooser));
        return host;
    }

    /**
     * host.top(CameraActivity.class) requires the camera to be on top before its bundle is read.
     */
    private static void assertCamera(Host host, int fileType, int child) {
        Bundle bundle = host.top(CameraActivity.class).getIntent().getBundleExtra("bundle");
        assertEquals(fileType, bundle.getInt("file_Type"));
        assertEquals(child, bundle.getInt("fileType_child"));
    }

    @Test
    public void countChooserTabRowOpensCameraWithItsCode() throws Exception {
        Host host = startChooser(CountTypeChooseActivity.class);
        assertTrue(host.text().contains("钢管"));
        // The type tapped further down is on this tab, so the tab is switched first.
        host.click("生活");
        host.screenshot("count-chooser-life");
        AppTestSupport.grantCameraAndStorage();
        AppTestSupport.makeVip();
        // The document picture is written before the shutter is pressed, and VIP is set so that
        // saving is not stopped at sign-in.
        ScanTest.drawDocument(AppTestSupport.deviceFile("camera.jpg"), false);
        host.click("布卷");
        // In both choosers the child code starts with its type: 908 under 9 here, 1108 under 11
        // below.
        assertCamera(host, 9, 908);
        assertTrue(host.text(), host.text().contains("布卷计数"));

        host.click(R.id.iv_camera);
        AppTestSupport.awaitCrop(host);
        host.click(R.id.tv_finish);
        AppTestSupport.await(host, "the editor", () -> host.top() instanceof PhotoEditActivity);
        // Saving writes the record read back next as the first row of the table.
        host.click("保存并导出");
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        assertEquals(9, saved.getFileType());
        assertEquals(908, saved.getFileChildType());
        // The name prefix comes from the count mode, not from the chosen type.
        assertTrue(saved.getFileName(), saved.getFileName().startsWith("拍照计数"));
    }

    @Test
    public void classifyChooserMarksHotTypesAndOpensCameraWithItsCode() {
        Host host = startChooser(ChooseImageClassifyTypeActivity.class);
        host.screenshot("classify-chooser");
        // The classify list holds nine types.
        assertEquals(9, ((RecyclerView) host.find(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(hotShown(host, "货币识别"));
        assertFalse(hotShown(host, "植物识别"));
        host.click("货币识别");
        assertCamera(host, 11, 1108);
    }

    /**
     * Walks up two parents from the title's view to its row and reports whether that row's hot
     * badge is shown, so it depends on how the row layout nests.
     */
    private static boolean hotShown(Host host, String title) {
        android.view.View row = (android.view.View) host.findText(title).getParent().getParent();
        return row.findViewById(R.id.iv_hot).isShown();
    }
}
