/*
 * Uploads files as a multipart POST, with each file in a part named "file" rather than "files",
 * and returns the response as a String on the main thread. build converts the gathered files into
 * parts and adds the Cookie and token headers from preferences. It then calls upLoadFile with
 * params sent as URL query values, on the io scheduler.
 */
package mall.ex.common.network.builder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.network.api.RetrofitApi;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpDateFileBuilder2 extends RetrofitRequestBuilder<String,UpDateFileBuilder2>{
    /*字段*/
    List<File> fileList=new LinkedList<>();
    /**
     * Parts are added here by build and never removed, so a later build call sends them again.
     */
    Map<String,RequestBody> mapFile=new LinkedHashMap<>();
    @Override
    public Observable<String> build() {
        for(int i = 0; i < fileList.size(); i++) {
            // The image/png type is applied to every file regardless of its actual format.
            RequestBody requestBody =RequestBody.create(MediaType.parse("image/png"), fileList.get(i));
            // For a.png the key becomes file";filename="a.png, so the part header reads
            // name="file";filename="a.png". Files that share a name overwrite each other's entry.
            mapFile.put("file\";filename=\""+fileList.get(i).getName(),requestBody);
        }
        Map<String,String> map = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie",""));
        StringBuffer sb=new StringBuffer();
        if(map!=null) {
            for (String s : map.keySet()) {
                // Pairs are joined with ";", giving for example "sid=x;lang=cn;Path=/".
                sb.append(s).append("=").append(map.get(s)).append(";");
            }
        }
        headers.put("Cookie",sb.toString()+"lang="+ SharedPreferencesUtils.getInstance().getString("lang","cn")+";Path=/");

        headers.put("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken",""));
        headers.put("a_token", SharedPreferencesUtils.getInstance().getString("a_token",""));
        return RetrofitConfig.initRetrofitConfig()
                .baseUrl(baseUrl)
                .build()
                .create(RetrofitApi.class)
                .upLoadFile(url,headers,params,mapFile)
                .subscribeOn(Schedulers.io())//在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread());//回到主线程去处理请求结果
    }

    public UpDateFileBuilder2 params(Map<String,String> map) {
        // putAll merges into the existing map, so pairs added before are kept.
        this.params.putAll(map);
        return this;
    }

    public UpDateFileBuilder2 addParams(String key,String value) {
        this.params.put(key,value);
        return this;
    }

    public UpDateFileBuilder2 fileParams(List<File> fileList) {
        // The caller's list is used directly, and addFileParams appends to it.
        this.fileList=fileList;
        return this;
    }

    public UpDateFileBuilder2 addFileParams(File file) {
        // The file is not read here; build reads it when it creates the part.
        this.fileList.add(file);
        return this;
    }

}
