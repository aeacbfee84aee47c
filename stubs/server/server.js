// Stand-in for the app's news API server and its image host (a small working replacement, not the
// real service): tokens, configuration, sources, source groups, news lists, articles, search,
// generated PNG images with a Thumbor-style resize path, a page per video, the terms page and the
// Firebase Remote Config values.
// Serves the data files in ./data. Node 20, no packages.
// Usage: node stubs/server/server.js <port> [parse_server_url]   (listens on 127.0.0.1)
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const zlib = require('zlib');

const port = Number(process.argv[2]);
const parseServerUrl = process.argv[3] || 'http://localhost:1337/parse/';
if (!port) {
  console.error('usage: node server.js <port> [parse_server_url]');
  process.exit(2);
}

const dataDir = path.join(__dirname, 'data');
const readJson = (name) => JSON.parse(fs.readFileSync(path.join(dataDir, name), 'utf8'));
const settings = readJson('server.json');
const sourceData = readJson('sources.json');
const configuration = readJson('configuration.json');
const remoteConfig = readJson('remote_config.json');
const termsHtml = fs.readFileSync(path.join(dataDir, 'terms.html'));
const articles = readJson('articles.json')
  .sort((a, b) => Date.parse(b.date.replace(/([+-]\d\d)(\d\d)$/, '$1:$2')) -
    Date.parse(a.date.replace(/([+-]\d\d)(\d\d)$/, '$1:$2')) || b.news_id - a.news_id);
const articlesById = new Map(articles.map((a) => [a.id, a]));
const videos = new Map(articles.flatMap((a) => a.videos.map((v) => [v, a])));
const categoriesById = new Map(sourceData.categories.map((c) => [c.id, c]));
const sourcesById = new Map(sourceData.sources.map((s) => [s.id, s]));

// Every image name the data uses, with its size: article images, group icons, source logos and
// heroes, the "no image" picture and the my-sources flag.
const images = new Map();
const addImage = (name, w, h) => images.set(name, [w || settings.image_width, h || settings.image_height]);
articles.forEach((a) => a.images.forEach((i) => addImage(i)));
const walkGroups = (groups) => groups.forEach((g) => { addImage(g.icon, settings.logo_size, settings.logo_size); walkGroups(g.source_groups); });
walkGroups(sourceData.source_groups);
sourceData.sources.forEach((s) => {
  addImage('logos/' + s.id + '.png', settings.logo_size, settings.logo_size);
  addImage('images/hero-' + s.id + '.png');
});
addImage('images/noimg.png');
addImage('static/flags/mysources.png', settings.logo_size, settings.logo_size);

const md5 = (s) => crypto.createHash('md5').update(s).digest('hex');
const hmac = (key, s) => crypto.createHmac('sha1', key).update(s);

// ---- JSON shapes (names as the app's Gson classes read them) ----
const sourceJson = (s) => ({
  id: s.id, title: s.title, url: s.url, country_code: s.country_code,
  default: s.id === sourceData.default_source,
  categories: s.categories.map((id) => categoriesById.get(id)),
});
const newsItemJson = (a, base) => {
  const item = {
    articleId: a.id, id: a.news_id, title: a.title, dateIso8601: a.date, categoryId: a.category,
    source: a.source, originalSource: a.source, sourceTitle: sourcesById.get(a.source).title,
    image: base + '/' + a.images[0], largeImage: { url: base + '/' + a.images[0], width: settings.image_width, height: settings.image_height },
    associates: (a.related || []).length, videoId: a.videos.length ? path.basename(a.videos[0]) : null,
    total_images: a.images.length, total_videos: a.videos.length, web_url: remoteConfig.web_url + '/a/' + a.id,
  };
  if (a.remote) item.remote_article = base + '/api/articles/' + a.id;
  return item;
};
const articleJson = (a, base) => ({
  news_id: a.news_id, parent_id: 0, code: a.id, title: a.title, content: a.content, author: a.author,
  link: sourcesById.get(a.source).url + '/a/' + a.news_id, image: base + '/' + a.images[0],
  images: a.images.map((i) => base + '/' + i), videos: a.videos.map((v) => base + '/' + v), headers: [],
  date: a.date, published: a.date, site: sourcesById.get(a.source).title, source: a.source,
  source_title: sourcesById.get(a.source).title, category_id: String(a.category), liked: false,
  associates: (a.related || []).map((id) => newsItemJson(articlesById.get(id), base)),
});
const groupJson = (g, parentKey, nested, base) => ({
  key: g.key, parent_key: parentKey, title: g.title, icon: base + '/' + g.icon, country_code: g.country_code,
  is_my_sources: false, sources: g.sources.map((id) => sourceJson(sourcesById.get(id))),
  source_groups: nested ? g.source_groups.map((c) => groupJson(c, g.key, true, base)) : [],
});
const flatGroups = (groups, parentKey, base, out) => {
  groups.forEach((g) => { out.push(groupJson(g, parentKey, false, base)); flatGroups(g.source_groups, g.key, base, out); });
  return out;
};
const withChecksum = (key, value) => ({ checksum: md5(JSON.stringify(value)), [key]: value });
const csv = (v) => (v || '').split(',').map((s) => s.trim()).filter((s) => s);

// ---- tokens: "<payload>.<hmac>", checked without server state ----
function issueToken(account) {
  const payload = Buffer.from(JSON.stringify({ account, issued: Date.now(), nonce: crypto.randomBytes(8).toString('hex') })).toString('base64url');
  return payload + '.' + hmac(settings.token_secret, payload).digest('hex');
}
function validToken(token) {
  const [payload, mac] = (token || '').split('.');
  return !!payload && mac === hmac(settings.token_secret, payload).digest('hex');
}
// The client signs md5(md5(packageId + appVersion + "android" + timestamp + token)) (Securifier).
function checkSignature(headers) {
  const ts = headers['x-timestamp'] || '';
  if (!/^\d+$/.test(ts) || Math.abs(Date.now() / 1000 - Number(ts)) > settings.token_clock_skew_seconds) return 'stale or missing timestamp';
  const raw = (headers['x-package-id'] ?? 'null') + (headers['x-app-version'] ?? 'null') + 'android' + ts + (headers['x-api-token'] || '');
  return headers['x-signature'] === md5(md5(raw)) ? null : 'bad signature';
}

// ---- images: plain one-colour PNGs ----
const crcTable = Array.from({ length: 256 }, (_, n) => {
  let c = n;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return c >>> 0;
});
const crc32 = (buf) => { let c = 0xffffffff; for (const b of buf) c = crcTable[(c ^ b) & 0xff] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
function chunk(type, data) {
  const out = Buffer.alloc(12 + data.length);
  out.writeUInt32BE(data.length, 0);
  out.write(type, 4, 'latin1');
  data.copy(out, 8);
  out.writeUInt32BE(crc32(out.subarray(4, 8 + data.length)), 8 + data.length);
  return out;
}
const palette = [[0x1e, 0x5a, 0x8c], [0xb0, 0x3a, 0x2e], [0x2e, 0x7d, 0x32], [0x6a, 0x1b, 0x9a], [0xef, 0x6c, 0x00], [0x00, 0x83, 0x8f]];
function png(name, w, h) {
  const [r, g, b] = palette[parseInt(md5(name).slice(0, 8), 16) % palette.length];
  const row = Buffer.alloc(1 + w * 3);
  for (let x = 0; x < w; x++) row.set([r, g, b], 1 + x * 3);
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4); ihdr.set([8, 2, 0, 0, 0], 8);
  return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(h).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}
// /thumbor/<signature|unsafe>/<W>x<H>/<image url>, as pollexor's ThumborUrlBuilder.resize().toUrl()
// builds it: the signature is the URL-safe base64 HMAC-SHA1 of "<W>x<H>/<image url>" with the key.
function thumbor(rest) {
  const slash = rest.indexOf('/');
  const signature = rest.slice(0, slash);
  const config = rest.slice(slash + 1);
  const m = /^-?(\d+)x-?(\d+)\/(.+)$/.exec(config);
  if (!m) return [400, 'bad thumbor path'];
  if (signature !== 'unsafe') {
    const expected = hmac(settings.thumbor_key, config).digest('base64').replace(/\+/g, '-').replace(/\//g, '_');
    if (signature !== expected) return [403, 'bad thumbor signature'];
  }
  let name;
  try { name = new URL(m[3]).pathname.slice(1); } catch (e) { return [400, 'bad image url']; }
  const size = images.get(name);
  if (!size) return [404, 'unknown image'];
  let w = Math.min(Number(m[1]), 2000), h = Math.min(Number(m[2]), 2000);
  if (!w && !h) [w, h] = size;
  else if (!h) h = Math.max(1, Math.round(w * size[1] / size[0]));
  else if (!w) w = Math.max(1, Math.round(h * size[0] / size[1]));
  return [200, png(name, w, h)];
}

// ---- news ----
function newsList(q) {
  const source = q.get('source');
  if (source && !sourcesById.has(source)) return null;
  const category = Number(q.get('category') || 0);
  const included = csv(q.get('included'));
  const excluded = csv(q.get('excluded'));
  const offset = Math.max(0, Number(q.get('offset') || 0));
  const limit = Math.min(100, Math.max(0, Number(q.get('limit') || 20)));
  return articles.filter((a) => (!source || source === sourceData.default_source || a.source === source) &&
    (category === 0 || category === 99 || a.category === category) &&
    (!included.length || included.includes(a.source)) && !excluded.includes(a.source))
    .slice(offset, offset + limit);
}
function search(text) {
  const words = (text || '').toLowerCase().split(/\s+/).filter((w) => w);
  if (!words.length) return [];
  return articles.filter((a) => { const hay = (a.title + '\n' + a.content).toLowerCase(); return words.every((w) => hay.includes(w)); });
}

function remoteConfigValues(host, base) {
  const fill = (s) => s.replace(/\{base\}/g, base).replace(/\{host\}/g, host)
    .replace(/\{thumbor_key\}/g, settings.thumbor_key).replace(/\{parse_server_url\}/g, parseServerUrl);
  const out = {};
  for (const [key, value] of Object.entries(remoteConfig)) {
    out[key] = fill(typeof value === 'string' ? value : JSON.stringify(value));
  }
  return out;
}

// Returns [status, body, contentType]; a body that is not a Buffer or string goes out as JSON.
function route(req, url, body) {
  const host = req.headers.host || '127.0.0.1:' + port;
  const base = 'http://' + host;
  const p = url.pathname;
  const q = url.searchParams;
  if (p === '/remote_config') return [200, remoteConfigValues(host, base)];
  if (p === '/terms') return [200, termsHtml, 'text/html; charset=utf-8'];
  if (p.startsWith('/thumbor/')) {
    const [status, out] = thumbor(decodeURIComponent(req.url.slice('/thumbor/'.length)));
    return status === 200 ? [200, out, 'image/png'] : [status, { error: out }];
  }
  if (images.has(p.slice(1))) {
    const [w, h] = images.get(p.slice(1));
    return [200, png(p.slice(1), w, h), 'image/png'];
  }
  if (videos.has(p.slice(1))) {
    const a = videos.get(p.slice(1));
    return [200, `<!DOCTYPE html><html><body><h1>${a.title}</h1><img src="${base}/${a.images[0]}" width="100%"></body></html>`, 'text/html; charset=utf-8'];
  }
  if (p === '/api/' || p === '/api') return [200, { service: 'news api stand-in' }];
  if (p === '/api/token') {
    if (req.method !== 'POST') return [405, { error: 'POST only' }];
    let request;
    try { request = JSON.parse(body); } catch (e) { return [400, { error: 'body is not JSON' }]; }
    if (!request || !request.account) return [400, { error: 'account missing' }];
    const problem = checkSignature(req.headers);
    if (problem) return [403, { error: problem }];
    return [200, { token: issueToken(request.account) }];
  }
  if (p === '/api/configuration') return [200, configuration];
  if (!p.startsWith('/api/')) return [404, { error: 'not found' }];
  if (!validToken(req.headers['x-api-token'])) return [401, { error: 'missing or invalid token' }];

  if (p === '/api/sources') return [200, withChecksum('sources', sourceData.sources.map(sourceJson))];
  if (p === '/api/sources/default') return [200, sourceJson(sourcesById.get(sourceData.default_source))];
  let m = /^\/api\/sources\/([^/]+)$/.exec(p);
  if (m) return sourcesById.has(m[1]) ? [200, sourceJson(sourcesById.get(m[1]))] : [404, { error: 'unknown source' }];
  if (p === '/api/source-groups') {
    const groups = q.get('nested') === 'true' ? sourceData.source_groups.map((g) => groupJson(g, null, true, base))
      : flatGroups(sourceData.source_groups, null, base, []);
    return [200, withChecksum('source_groups', groups)];
  }
  if (p === '/api/news') {
    const list = newsList(q);
    return list ? [200, { cached: false, items: list.map((a) => newsItemJson(a, base)) }] : [404, { error: 'unknown source' }];
  }
  if (p === '/api/news/by-ids') {
    const items = csv(q.get('ids')).filter((id) => articlesById.has(id)).map((id) => newsItemJson(articlesById.get(id), base));
    return [200, { cached: false, items }];
  }
  m = /^\/api\/articles\/([^/]+)$/.exec(p);
  if (m) return articlesById.has(m[1]) ? [200, articleJson(articlesById.get(m[1]), base)] : [404, { error: 'unknown article' }];
  if (p === '/api/search') return [200, { cached: false, items: search(q.get('q')).map((a) => newsItemJson(a, base)) }];
  return [404, { error: 'not found' }];
}

http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    let status, out, type;
    try {
      [status, out, type] = route(req, new URL(req.url, 'http://localhost'), Buffer.concat(chunks).toString('utf8'));
    } catch (e) {
      [status, out] = [500, { error: String(e) }];
    }
    if (!Buffer.isBuffer(out) && typeof out !== 'string') {
      out = JSON.stringify(out);
      type = 'application/json; charset=utf-8';
    }
    res.writeHead(status, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(out) });
    res.end(req.method === 'HEAD' ? undefined : out);
    console.log(`${req.method} ${req.url} ${status}`);
  });
}).listen(port, '127.0.0.1', () => console.log(`news API stand-in on http://127.0.0.1:${port}/ (parse_server_url ${parseServerUrl})`));
