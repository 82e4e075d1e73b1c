/*
 * Runs each product request against the test server behind the inherited client. Each test builds
 * a request object, sends it with execute(client), casts the result to its response type and
 * checks the body. Many tests then read the server's state back through the inherited helpers
 * createProduct, products and sku, and the local helpers sellerSkus and names. Count assertions
 * such as "one product" hold only if no products are left over from another test. The last two
 * tests check the XML that request bodies produce, without calling the server.
 */
package com.alibaba.normandie.api.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.normandie.api.StubTest;
import com.alibaba.normandie.api.endpoint.product.model.Attribute;
import com.alibaba.normandie.api.endpoint.product.model.Brand;
import com.alibaba.normandie.api.endpoint.product.model.Category;
import com.alibaba.normandie.api.endpoint.product.model.image.ImageDetail;
import com.alibaba.normandie.api.endpoint.product.model.product.Product;
import com.alibaba.normandie.api.endpoint.product.model.product.ProductsFilter;
import com.alibaba.normandie.api.endpoint.product.model.spu.SPU;
import com.alibaba.normandie.api.endpoint.product.request.CreateProduct;
import com.alibaba.normandie.api.endpoint.product.request.GetBrands;
import com.alibaba.normandie.api.endpoint.product.request.GetCategoryAttributes;
import com.alibaba.normandie.api.endpoint.product.request.GetCategoryTree;
import com.alibaba.normandie.api.endpoint.product.request.MigrateImage;
import com.alibaba.normandie.api.endpoint.product.request.RemoveProduct;
import com.alibaba.normandie.api.endpoint.product.request.SearchSPUs;
import com.alibaba.normandie.api.endpoint.product.request.SetImages;
import com.alibaba.normandie.api.endpoint.product.request.UpdatePriceQuantity;
import com.alibaba.normandie.api.endpoint.product.request.UpdateProduct;
import com.alibaba.normandie.api.endpoint.product.request.UploadImage;
import com.alibaba.normandie.api.endpoint.product.request.body.MigrateImageBody;
import com.alibaba.normandie.api.endpoint.product.request.body.ProductBody;
import com.alibaba.normandie.api.endpoint.product.request.body.SkuPriceQuantity;
import com.alibaba.normandie.api.endpoint.product.request.body.SkuPriceQuantityInfo;
import com.alibaba.normandie.api.endpoint.product.response.GetBrandsResponse;
import com.alibaba.normandie.api.endpoint.product.response.GetCategoryAttributesResponse;
import com.alibaba.normandie.api.endpoint.product.response.GetCategoryTreeResponse;
import com.alibaba.normandie.api.endpoint.product.response.ModifyImageResponse;
import com.alibaba.normandie.api.endpoint.product.response.ModifyProductResponse;
import com.alibaba.normandie.api.endpoint.product.response.SearchSPUsResponse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProductTest extends StubTest {

    @Test
    void createProductFromMapsWithAnSpuAndFromABodyWithAnAssociatedSku() throws Exception {
        // Takes the first SPU found for category 11. The product created next reuses its id, so
        // the brand assertion below compares with the SPU's own brand rather than a fixed value.
        SPU spu = ((SearchSPUsResponse) new SearchSPUs(11L).execute(client)).getBody().getSpus().get(0);
        // The first map holds product attributes and the list holds one map per SKU.
        // short_description is given here, so the product must end up holding both the SPU's
        // attributes and this one.
        CreateProduct fromSpu = new CreateProduct(11L, Map.of("short_description", "Fast"),
                List.of(Map.of("SellerSku", "P-1", "Price", "899.00")));
        // The SPU id is set after construction. It comes from the same category 11 search, so
        // category and SPU agree.
        fromSpu.setSPUId(spu.getSPUId());
        assertTrue(((ModifyProductResponse) fromSpu.execute(client)).getBody());

        ProductBody body = new ProductBody();
        body.setSkus(List.of(Map.of("SellerSku", "P-2", "Price", "949.00")));
        // The body has no category and no attributes. Only the associated seller SKU ties the new
        // SKU P-2 to the product that holds P-1.
        CreateProduct associated = new CreateProduct(body);
        // Because of this link, the listing below expects a single product with SKUs P-1 then P-2,
        // not two products.
        associated.setAssociatedSku("P-1");
        assertTrue(((ModifyProductResponse) associated.execute(client)).getBody());

        // A null filter lists every product.
        List<Product> products = products(null);
        assertEquals(1, products.size());
        assertEquals(11L, products.get(0).getPrimaryCategory());
        assertEquals(spu.getAttributes().get("brand"), products.get(0).getAttributes().get("brand"));
        assertEquals("Fast", products.get(0).getAttributes().get("short_description"));
        assertEquals(List.of("P-1", "P-2"), sellerSkus(products.get(0)));
    }

    @Test
    void updateProductChangesTheProductAndItsSku() throws Exception {
        createProduct("U-1");
        // The map changes product attributes. Each SKU map is matched by its SellerSku, so U-1
        // must already exist, which is why it is created first.
        new UpdateProduct(Map.of("name", "Renamed"), List.of(Map.of("SellerSku", "U-1", "color_family", "Blue")))
                .execute(client);
        assertEquals("Renamed", products(null).get(0).getAttributes().get("name"));
        assertEquals("Blue", sku("U-1").get("color_family"));
    }

    @Test
    void removeProductRemovesTheSkusNamed() throws Exception {
        // Each createProduct call makes its own product, so after R-1 is removed exactly one
        // product (holding R-2) may remain. The product that held only R-1 must disappear with it.
        createProduct("R-1");
        createProduct("R-2");
        new RemoveProduct(List.of("R-1")).execute(client);
        List<Product> left = products(null);
        assertEquals(1, left.size());
        assertEquals(List.of("R-2"), sellerSkus(left.get(0)));
    }

    @Test
    void getProductsWithAndWithoutAFilter() throws Exception {
        createProduct("S-1");
        createProduct("S-2");
        // Two createProduct calls must give two separate products.
        assertEquals(2, products(null).size());
        // All criteria must hold together. The search must single out S-2, and the image-missing
        // status must still match because the SKU was given no images. createdBefore lies a minute
        // ahead so products made just now pass, and offset 0 with limit 10 leaves room for both.
        List<Product> found = products(new ProductsFilter().search("phone s-2").status("image-missing")
                .createdBefore(new Date(System.currentTimeMillis() + 60000)).offset(0).limit(10));
        assertEquals(1, found.size());
        assertEquals(List.of("S-2"), sellerSkus(found.get(0)));
        // A seller SKU list alone must narrow the listing to the product holding S-1.
        assertEquals(List.of("S-1"), sellerSkus(products(new ProductsFilter().sellerSkus(List.of("S-1"))).get(0)));
    }

    @Test
    void updatePriceQuantitySetsTheValuesGiven() throws Exception {
        createProduct("Q-1");
        SkuPriceQuantityInfo info = new SkuPriceQuantityInfo();
        // The BigDecimal keeps its scale of two, and SKU values come back as text, so the price is
        // expected as "79.90" and a quantity of zero as "0".
        info.add(new SkuPriceQuantity("Q-1", new BigDecimal("79.90"), 0));
        new UpdatePriceQuantity(info).execute(client);
        assertEquals("79.90", sku("Q-1").get("Price"));
        assertEquals("0", sku("Q-1").get("Quantity"));
    }

    @Test
    void setImagesReplacesTheImagesOfASku() throws Exception {
        createProduct("I-1");
        List<String> images = List.of("http://img.example.com/1.jpg", "http://img.example.com/2.jpg");
        // Maps each seller SKU to its full image list. The assertion expects the SKU's Images to
        // equal this list in the same order, replacing any earlier ones.
        new SetImages(Map.of("I-1", images)).execute(client);
        assertEquals(images, sku("I-1").get("Images"));
    }

    @Test
    void uploadImageSendsTheFile(@TempDir Path dir) throws Exception {
        // The two files differ in content and length, so their image codes must differ.
        Path file = Files.write(dir.resolve("a.jpg"), new byte[] {1, 2, 3});
        Path other = Files.write(dir.resolve("b.jpg"), new byte[] {4, 5});
        ImageDetail image = ((ModifyImageResponse) new UploadImage(file.toFile()).execute(client)).getBody().getImage();
        // Uploading the same bytes a second time must return an equal ImageDetail, so the code
        // depends on the file content, not on the call.
        ImageDetail same = ((ModifyImageResponse) new UploadImage(file.toFile()).execute(client)).getBody().getImage();
        ImageDetail second = ((ModifyImageResponse) new UploadImage(other.toFile()).execute(client)).getBody().getImage();
        // The image URL must end in the image code followed by .jpg.
        assertTrue(image.getUrl().endsWith(image.getCode() + ".jpg"));
        assertEquals(image, same);
        assertNotEquals(image.getCode(), second.getCode());
    }

    @Test
    void migrateImageTakesTheUrl() throws Exception {
        ImageDetail a = ((ModifyImageResponse) new MigrateImage("http://cdn.example.com/a.jpg").execute(client))
                .getBody().getImage();
        // A second, different source URL must yield a different image code.
        ImageDetail b = ((ModifyImageResponse) new MigrateImage("http://cdn.example.com/b.jpg").execute(client))
                .getBody().getImage();
        assertTrue(a.getUrl().startsWith("http://"));
        assertNotEquals(a.getCode(), b.getCode());
    }

    @Test
    void getBrandsPages() throws Exception {
        // The constructor arguments act as offset and limit, as the page assertion shows. A limit
        // of 100 is taken to cover every brand.
        List<Brand> all = ((GetBrandsResponse) new GetBrands(0, 100).execute(client)).getBody();
        List<Brand> page = ((GetBrandsResponse) new GetBrands(2, 1).execute(client)).getBody();
        assertTrue(all.size() > 2);
        // Offset 2 with limit 1 must give exactly the third brand of the full list, so the list
        // needs more than two brands.
        assertEquals(List.of(all.get(2)), page);
    }

    @Test
    void getCategoryTreeHoldsLeavesUnderTopCategories() throws Exception {
        List<Category> tree = ((GetCategoryTreeResponse) new GetCategoryTree().execute(client)).getBody();
        Category top = tree.get(0);
        assertFalse(top.isLeaf());
        // The first top category is not a leaf, and category 11 must be one of its leaf children.
        assertTrue(top.getChildren().stream().anyMatch(c -> c.getCategoryId() == 11L && c.isLeaf()));
    }

    @Test
    void getCategoryAttributesSplitsTheMandatoryOnes() throws Exception {
        // The mandatory lists keep the category's attribute order. The combined list is the
        // product ones followed by the SKU ones.
        GetCategoryAttributesResponse response = new GetCategoryAttributes(11L).execute(client);
        assertEquals(List.of("name", "brand"), names(response.getProductMandatoryAttributes()));
        assertEquals(List.of("SellerSku", "Price"), names(response.getSkuMandatoryAttributes()));
        assertEquals(List.of("name", "brand", "SellerSku", "Price"), names(response.getMandatoryAttributes()));
        // The body holds all attributes, optional ones too, so it is longer than the four
        // mandatory ones.
        assertTrue(response.getBody().size() > 4);
    }

    @Test
    void searchSpusByCategoryOrKeyword() throws Exception {
        List<SPU> byCategory = ((SearchSPUsResponse) new SearchSPUs(12L).execute(client)).getBody().getSpus();
        assertTrue(byCategory.stream().allMatch(s -> s.getPrimaryCategory() == 12L));
        // Takes the second word of the first category 12 SPU's name, so a search by part of a name
        // should find that same SPU first.
        String word = byCategory.get(0).getSPUName().split(" ")[1];
        List<SPU> byWord = ((SearchSPUsResponse) new SearchSPUs(word).execute(client)).getBody().getSpus();
        assertEquals(byCategory.get(0), byWord.get(0));
        // The word comes from a category 12 SPU, so combining it with category 11 must find
        // nothing.
        assertTrue(((SearchSPUsResponse) new SearchSPUs(11L, word).execute(client)).getBody().getSpus().isEmpty());
        // A blank search text is refused by the constructor itself, before any request is sent.
        assertThrows(IllegalArgumentException.class, () -> new SearchSPUs("  "));
    }

    @Test
    void xmlBodiesPrintTheirXml() throws Exception {
        // System.out is swapped for a UTF-8 buffer to capture what the two main methods print. It
        // is restored in finally, so a failing main does not leave later output going into the
        // buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            ProductBody.main(new String[0]);
            MigrateImageBody.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String xml = printed.toString("UTF-8");
        // An unset SPU id is expected as the empty element <SPUId/>.
        assertTrue(xml.contains("<Request><Product><PrimaryCategory>1234567</PrimaryCategory><SPUId/>"));
        // With limit -1, split keeps trailing empty pieces. So the number of pieces minus one
        // counts every occurrence, even one at the very end, and the image URL must appear exactly
        // three times.
        assertEquals(3, xml.split("<Image>http://static.somecdn.com/img1.jpeg</Image>", -1).length - 1);
        assertTrue(xml.contains("<Request><Image><Url>http://static.somecdn.externalSite.com/img1.jpeg</Url>"));
    }

    @Test
    void skuPriceQuantityInfoLeavesOutNullValues() {
        SkuPriceQuantityInfo info = new SkuPriceQuantityInfo();
        // The int constructor sets only Quantity and the BigDecimal one sets only Price. The value
        // not given must be left out of the Sku element, not written empty.
        info.add(new SkuPriceQuantity("A", 5));
        info.add(new SkuPriceQuantity("B", new BigDecimal("9.90")));
        String xml = info.serialize();
        assertTrue(xml.contains("<Sku><SellerSku>A</SellerSku><Quantity>5</Quantity></Sku>"));
        assertTrue(xml.contains("<Sku><SellerSku>B</SellerSku><Price>9.90</Price></Sku>"));
    }

    private static List<String> sellerSkus(Product product) {
        // Returns the seller SKUs in the product's SKU order. The cast assumes each SKU map holds
        // SellerSku as a String.
        return product.getSkus().stream().map(s -> (String) s.get("SellerSku")).collect(Collectors.toList());
    }

    private static List<String> names(List<Attribute> attributes) {
        return attributes.stream().map(Attribute::getName).collect(Collectors.toList());
    }
}
